/*
 * Pairs a user id with a list of Locations points, both null by default.
 */
package com.melbevan.officeride.driverapp.network.request

data class OfflineLocationRequest(
        var userId: Int ?= null,
        var locations: List<Locations> ?= null
)
