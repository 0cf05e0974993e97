/*
 * Groups schedule, stop and trip ids with a journey date and position.
 */
package com.melbevan.officeride.driverapp.network.request

/**
 * Unset ids stay null, while date and coordinates default to empty and 0.0.
 */
data class UpdateStopStatusRequest(
    var scheduleId: Int? = null,
    var stopId: Int? = null,
    var tripId: Int? = null,
    var journeyDate: String? = "",
    var lat: Double? = 0.0,
    var lng: Double? = 0.0
)
