/*
 * Mutable, nullable driver coordinates and user id, each defaulting to zero.
 */
package com.melbevan.officeride.driverapp.feature.navigation

data class DriverLocationData(
        var lat: Double? = 0.0,
        var lng: Double? = 0.0,
        var userId: Int? = 0
)
