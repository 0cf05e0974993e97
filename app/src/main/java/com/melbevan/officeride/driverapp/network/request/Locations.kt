/*
 * One timestamped latitude/longitude point, with every field null by default.
 */
package com.melbevan.officeride.driverapp.network.request

data class Locations(
        var lat: Double? = null,
        var lng: Double? = null,
        var updatedAt: String? = null
)
