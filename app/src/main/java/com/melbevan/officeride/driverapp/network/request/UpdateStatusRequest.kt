/*
 * Groups user, schedule and status ids with a journey date and position.
 */
package com.melbevan.officeride.driverapp.network.request

data class UpdateStatusRequest(
    var userId: Int? = null,
    var scheduleId: Int? = null,
    var tripStatus: Int? = null,
    var journeyDate: String? = "",
    var lat: Double? = 0.0,
    var lng: Double? = 0.0
)
