/*
 * Gathers crossed stops, entered stops and passengers with schedule, trip, device and journey
 * date, plus an optional StopTrip; the three lists default to empty rather than null.
 */
package com.melbevan.officeride.driverapp.network.request

data class SyncTripRequest(
    var crossedStops: List<CrossedStop> = ArrayList(),
    var deviceId: String? = "",
    var enteredStops: List<EnteredStop> = ArrayList(),
    var journeyDate: String? = "",
    var passengers: List<Passenger> = ArrayList(),
    var scheduleId: Int? = 0,
    var stopTrip: StopTrip? = null,
    var tripId: Int? = 0
)
