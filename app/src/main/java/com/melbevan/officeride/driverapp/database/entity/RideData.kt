/*
 * Carries one scheduled trip: identifiers, route endpoints, timing, sync flags and nested stop,
 * location and vehicle data, filled by Moshi from JSON and passed between components as a
 * Parcelable. The Parcel constructor and writeToParcel move the same fields in the same order, so
 * a field added to one must be added to the other at the matching position. The time helpers
 * rebuild an hour:minute string from startTimeInHour and startTimeInMin on each call. They hand it
 * to shared utility functions for display, lateness checks and sorting.
 */
package com.melbevan.officeride.driverapp.database.entity

import android.os.Parcel
import android.os.Parcelable
import com.melbevan.officeride.driverapp.utils.checkIfRunningLate
import com.melbevan.officeride.driverapp.utils.convertTime24To12Format
import com.melbevan.officeride.driverapp.utils.convertTimeFormat
import com.melbevan.officeride.driverapp.utils.getTime
import com.squareup.moshi.Json
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class RideData() : Parcelable {
    var id: Int? = 0
    @Json(name = "tripId")
    var tripId: Int? = 0
    var rideId: Int? = 0
    var routeName: String? = ""

    var scheduleId: Int = 0
    var shuttleNo: Int? = 0
    var vehicleNo: Int? = 0
    var driverId: Int? = 0
    var startPointName: String? = ""
    var endPointName: String? = ""
    var startLat: Double? = 0.0
    var startLng: Double? = 0.0
    var endLat: Double? = 0.0
    var endLng: Double? = 0.0
    var isDataUpdated: Boolean? = false
    @Json(name = "tripStatus")
    var tripStatus: Int? = 0
    /**
     * The JSON key is spelled "vechicleId" and fills vehicleId.
     */
    @Json(name = "vechicleId")
    var vehicleId: Int? = 0
    var passengerCount: Int? = 0
    var startTime: String? = ""
    var endTime: String? = ""
    /**
     * stopList, stops, rideStopData, rideLocations and locationData are not written to the parcel,
     * so a parcelled copy comes back with each of them as an empty list.
     */
    var stopList:MutableList<RideStopData>? = ArrayList()
    var stops: MutableList<RideStopData>? = ArrayList()
    var rideStopData: List<RideStopData>? = ArrayList()
    var rideLocations:List<RideLocation>? = ArrayList()
    var isStarted:Boolean? = false
    var isTripSyncd: Boolean? = false
    var locationData: List<LocationData> = ArrayList()
    var currentLat: Double? = 0.0
    var currentLang: Double? = 0.0
    var channelId: String? = ""
    var offlineStartTime: String? = ""
    @Json(name = "isMaskUpdated")
    var isMaskUpdated: Boolean? = false
    @Json(name = "maskUpdatedStatus")
    var maskUpdatedStatus: Boolean? = false
    @Json(name = "journeyDate")
    var journeyDate : String? = null

    @Json(name = "scheduleDateTimeId")
    var scheduleDateTimeId : Int? = null

    @Json(name = "startTimeInHour")
    var startTimeInHour : Int? = null

    @Json(name = "startTimeInMin")
    var startTimeInMin : Int? = null

    var vechicleDetails : VehicleDetails? = null

    var sourceDestination: SourceDestinationData? = null
    var isStopped: Boolean = false
    /**
     * Parcelled with writeValue so null survives the round trip; getIsRunningLate does not read
     * this field and computes lateness afresh.
     */
    var isRunningLate : Boolean ? = null
    var isTripStopSync : Boolean = false
    /**
     * In-memory only: neither is a column of current_ride nor parcelled, so a ride read back from
     * the database or a parcel has them null.
     */
    var maskStatus: Int? = null
    var driveTripStatus: Int? = null

    /**
     * Reads must follow writeToParcel's order exactly. readValue restores null for nullable
     * fields, while scheduleId is read as a plain int and isStopped and isTripStopSync as bytes.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        journeyDate = parcel.readString()
        scheduleDateTimeId = parcel.readValue(Int::class.java.classLoader) as? Int
        startTimeInHour = parcel.readValue(Int::class.java.classLoader) as? Int
        startTimeInMin = parcel.readValue(Int::class.java.classLoader) as? Int
        tripId = parcel.readValue(Int::class.java.classLoader) as? Int
        vechicleDetails = parcel.readParcelable(VehicleDetails::class.java.classLoader)
        rideId = parcel.readValue(Int::class.java.classLoader) as? Int
        scheduleId = parcel.readInt()
        routeName = parcel.readString()
        shuttleNo = parcel.readValue(Int::class.java.classLoader) as? Int
        vehicleNo = parcel.readValue(Int::class.java.classLoader) as? Int
        driverId = parcel.readValue(Int::class.java.classLoader) as? Int
        startPointName = parcel.readString()
        endPointName = parcel.readString()
        startLat = parcel.readValue(Double::class.java.classLoader) as? Double
        startLng = parcel.readValue(Double::class.java.classLoader) as? Double
        endLat = parcel.readValue(Double::class.java.classLoader) as? Double
        endLng = parcel.readValue(Double::class.java.classLoader) as? Double
        isDataUpdated = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        tripStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        vehicleId = parcel.readValue(Int::class.java.classLoader) as? Int
        passengerCount = parcel.readValue(Int::class.java.classLoader) as? Int
        startTime = parcel.readString()
        endTime = parcel.readString()
        sourceDestination = parcel.readParcelable(SourceDestinationData::class.java.classLoader)
        isStarted = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isTripSyncd = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // A byte of 0 means false; any other value means true.
        isStopped = parcel.readByte() != 0.toByte()
        currentLat = parcel.readValue(Double::class.java.classLoader) as? Double
        currentLang = parcel.readValue(Double::class.java.classLoader) as? Double
        channelId = parcel.readString()
        offlineStartTime = parcel.readString()
        isRunningLate = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isTripStopSync = parcel.readByte() != 0.toByte()
        isMaskUpdated = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        maskUpdatedStatus = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    /**
     * Values are not zero-padded: hour 9 and minute 5 give "9:5", and a null hour or minute is
     * printed as "null".
     */
    fun getTripStartTime() : String? {
        return convertTime24To12Format("$startTimeInHour:$startTimeInMin")
    }
    fun getTripEndTime() : String? {
        // Falls back to the start hour and minute when endTime is null. The pattern arguments
        // describe the input as 24-hour and the output as 12-hour with an AM/PM marker, e.g.
        // "HH:mm" to "hh:mm aa".
        return convertTimeFormat(endTime ?: "$startTimeInHour:$startTimeInMin", "HH:mm", "hh:mm aa")
    }

    fun getCurrentTime(): String? {
        val time = Calendar.getInstance().time
        return getTime(time)
    }

    /**
     * Computed on every call from the start hour and minute, independent of the stored
     * isRunningLate.
     */
    fun getIsRunningLate() : Boolean {
        return checkIfRunningLate("$startTimeInHour:$startTimeInMin")
    }

    fun getSortTripStartTime() : Date? {
        // The default locale decides which AM/PM text this pattern accepts when parsing.
        val sdf = SimpleDateFormat("hh:mm aa", Locale.getDefault())
        val time = convertTime24To12Format("$startTimeInHour:$startTimeInMin")
        // Throws NullPointerException if the conversion returns null, and ParseException if the
        // text does not match the pattern. Because only a time is parsed, the Date falls on the
        // epoch day, so results compare by time of day alone.
        return sdf.parse(time!!)
    }

    /**
     * The field order here defines the parcel layout read by the Parcel constructor. isStopped and
     * isTripStopSync are written as single bytes, 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(journeyDate)
        parcel.writeValue(scheduleDateTimeId)
        parcel.writeValue(startTimeInHour)
        parcel.writeValue(startTimeInMin)
        parcel.writeValue(tripId)
        parcel.writeParcelable(vechicleDetails, flags)
        parcel.writeValue(rideId)
        parcel.writeInt(scheduleId)
        parcel.writeString(routeName)
        parcel.writeValue(shuttleNo)
        parcel.writeValue(vehicleNo)
        parcel.writeValue(driverId)
        parcel.writeString(startPointName)
        parcel.writeString(endPointName)
        parcel.writeValue(startLat)
        parcel.writeValue(startLng)
        parcel.writeValue(endLat)
        parcel.writeValue(endLng)
        parcel.writeValue(isDataUpdated)
        parcel.writeValue(tripStatus)
        parcel.writeValue(vehicleId)
        parcel.writeValue(passengerCount)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeParcelable(sourceDestination, flags)
        parcel.writeValue(isStarted)
        parcel.writeValue(isTripSyncd)
        parcel.writeByte(if (isStopped) 1 else 0)
        parcel.writeValue(currentLat)
        parcel.writeValue(currentLang)
        parcel.writeString(channelId)
        parcel.writeString(offlineStartTime)
        parcel.writeValue(isRunningLate)
        parcel.writeByte(if (isTripStopSync) 1 else 0)
        parcel.writeValue(isMaskUpdated)
        parcel.writeValue(maskUpdatedStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RideData> {
        override fun createFromParcel(parcel: Parcel): RideData {
            // Delegates to the secondary constructor, which reads the fields in writeToParcel's
            // order.
            return RideData(parcel)
        }

        override fun newArray(size: Int): Array<RideData?> {
            return arrayOfNulls(size)
        }
    }


}
