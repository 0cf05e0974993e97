/*
 * Carries one user's trip status for a schedule, stop, trip and journey date, each field
 * defaulting to empty or zero.
 */
package com.melbevan.officeride.driverapp.network.request

data class Passenger(
    var journeyDate: String? = "",
    var scheduleId: Int? = 0,
    var stopId: Int? = 0,
    var tripStatus: Int? = 0,
    var userId: Int? = 0,
    var tripId: Int? = 0
)
