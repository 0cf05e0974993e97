/*
 * Carries one driver's current trip as decoded by Gson: schedule, trip, vehicle and stop ids, a
 * start time split into hour and minute, and the last known location.
 */
package com.melbevan.officeride.driverapp.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class can be built with no arguments, and absent keys keep
 * these values.
 */
data class DriverDetailsData(
    @SerializedName("endTime")
    val endTime: String = "",
    @SerializedName("journeyDate")
    val journeyDate: String = "",
    @SerializedName("lastLocation")
    val lastLocation: StopData? = null,
    @SerializedName("scheduleDateTimeId")
    val scheduleDateTimeId: Int = 0,
    @SerializedName("scheduleId")
    val scheduleId: Int = 0,
    @SerializedName("startTimeInHour")
    val startTimeInHour: Int = 0,
    @SerializedName("startTimeInMin")
    val startTimeInMin: Int = 0,
    @SerializedName("stopId")
    val stopId: Int = 0,
    @SerializedName("tripId")
    val tripId: Int = 0,
    @SerializedName("tripStatus")
    val tripStatus: Int? = 0,
    @SerializedName("vechicleId")
    val vechicleId: Int = 0,
    var channelId: String? = "" ,
    var driverTripStartTime: DriverTripStartTime?  = null

)
