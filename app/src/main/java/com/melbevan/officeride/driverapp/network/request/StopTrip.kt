/*
 * Holds a journey date, schedule id and a latitude and longitude, all required with no defaults.
 */
package com.melbevan.officeride.driverapp.network.request

data class StopTrip(
    var journeyDate: String,
    var lat: Double,
    var lng: Double,
    var scheduleId: Int
)
