/*
 * Holds one scheduled trip that Moshi parses from JSON, including the vehicle, the stops and a
 * source/destination pair, and passes it between components as a Parcelable. The secondary
 * constructor and writeToParcel must walk the fields in the same order with the same encoding.
 * Strings are written directly. Each nullable Int is a presence flag followed by its value, and
 * each nested object or list is a flag followed by its content. Adding or reordering a field means
 * changing both sides together, or every later field is read from the wrong position.
 */
package com.melbevan.officeride.driverapp.network.response

import android.os.Parcel
import android.os.Parcelable
import com.melbevan.officeride.driverapp.database.entity.VehicleDetails
import com.melbevan.officeride.driverapp.utils.convertTime24To12Format
import com.melbevan.officeride.driverapp.utils.getTime
import com.squareup.moshi.Json
import java.util.Calendar

data class ScheduleData(

    @Json(name = "endTime")
    var endTime: String? = null,

    @Json(name = "journeyDate")
    var journeyDate: String? = null,

    @Json(name = "scheduleDateTimeId")
    var scheduleDateTimeId: Int? = null,

    @Json(name = "scheduleId")
    var scheduleId: Int? = null,

    @Json(name = "startTimeInHour")
    var startTimeInHour: Int? = null,

    @Json(name = "startTimeInMin")
    var startTimeInMin: Int? = null,

    @Json(name = "tripId")
    var tripId: Int? = null,

    @Json(name = "tripStatus")
    var tripStatus: Int? = null,

    @Json(name = "vechicleId")
    var vehicleId: Int? = null,

    @Json(name = "passengerCount")
    var passengerCount: Int? = null,

    @Json(name = "vechicleDetails")
    val vehicleDetails: VehicleDetails? = null,

    @Json(name = "stopDataList")
    val stopList: List<StopData>? = null,

    val sourceDestination: SourceDestination? = null,
) : Parcelable {
    /**
     * Reads in exactly the writeToParcel order. A flag of 0 means the field was null and no value
     * follows it, so the value read is skipped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) VehicleDetails.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) {
            val list = ArrayList<StopData>()
            // The size is read once when the range is built, so the loop runs exactly that many
            // times, and a null element would throw at the !!.
            for (i in 0 until parcel.readInt()) {
                list.add(parcel.readParcelable<StopData>(StopData::class.java.classLoader)!!)
            }
            list
        } else null,
        if (parcel.readInt() != 0) SourceDestination.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * Joins the raw numbers without zero-padding, so hour 9 and minute 5 are passed as "9:5". A
     * null result from the conversion becomes an empty string.
     */
    fun getTripStartTime(): String {
        return (startTimeInHour.toString() + ":" + startTimeInMin.toString()).convertTime24To12Format() ?: ""
    }

    fun getTripEndTime(): String {
        return endTime.convertTime24To12Format() ?: ""
    }

    /**
     * Formats the device's current time, not any field of this schedule, and returns an empty
     * string if getTime yields null.
     */
    fun getCurrentTime(): String {
        val calendar: Calendar = Calendar.getInstance()
        return getTime(calendar.time) ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endTime)
        parcel.writeString(journeyDate)
        if (scheduleDateTimeId!= null) {
            parcel.writeInt(1)
            // The !! is needed because Kotlin cannot smart-cast a var property after a null check.
            // The same holds for each Int below.
            parcel.writeInt(scheduleDateTimeId!!)
        } else {
            parcel.writeInt(0)
        }
        if (scheduleId != null) {
            parcel.writeInt(1)
            parcel.writeInt(scheduleId!!)
        } else {
            parcel.writeInt(0)
        }
        if (startTimeInHour != null) {
            parcel.writeInt(1)
            parcel.writeInt(startTimeInHour!!)
        } else {
            parcel.writeInt(0)
        }
        if (startTimeInMin != null) {
            parcel.writeInt(1)
            parcel.writeInt(startTimeInMin!!)
        } else {
            parcel.writeInt(0)
        }
        if (tripId != null) {
            parcel.writeInt(1)
            parcel.writeInt(tripId!!)
        } else {
            parcel.writeInt(0)
        }
        if (tripStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(tripStatus!!)
        } else {
            parcel.writeInt(0)
        }
        if (vehicleId != null) {
            parcel.writeInt(1)
            parcel.writeInt(vehicleId!!)
        } else {
            parcel.writeInt(0)
        }
        if (passengerCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(passengerCount!!)
        } else {
            parcel.writeInt(0)
        }
        if (vehicleDetails != null) {
            parcel.writeInt(1)
            // This writes no class name, so the reader must call VehicleDetails.CREATOR directly
            // rather than readParcelable.
            vehicleDetails.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Flag, then size, then each StopData as a parcelable, mirroring the read loop.
        if (stopList != null) {
            parcel.writeInt(1)
            parcel.writeInt(stopList.size)
            for (element in stopList) {
                parcel.writeParcelable(element, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (sourceDestination != null) {
            parcel.writeInt(1)
            sourceDestination.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so Android finds the static field it uses to rebuild instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ScheduleData> {
        override fun createFromParcel(parcel: Parcel): ScheduleData {
            return ScheduleData(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleData?> {
            return arrayOfNulls(size)
        }
    }
}
