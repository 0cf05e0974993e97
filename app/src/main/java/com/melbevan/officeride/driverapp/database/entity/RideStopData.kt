/*
 * Models one stop of a ride, with its location, timing, status flags and passenger counts. It can
 * be passed between Android components as a Parcel and shown as a parent row in an expandable list
 * whose children are its PassengerData entries. The Parcel constructor and writeToParcel must
 * handle the same fields in the same order. Fields outside that sequence return to their defaults
 * after a round trip.
 */
package com.melbevan.officeride.driverapp.database.entity

import android.os.Parcel
import android.os.Parcelable
import com.melbevan.officeride.driverapp.network.response.PassengerData
import com.melbevan.officeride.driverapp.utils.widgets.expandablelist.ParentListItem
import com.squareup.moshi.Json

class RideStopData() : Parcelable, ParentListItem {

    var id: Int? = 0

    var stopId: Int? = 0

    var rideId: Int? = 0

    var stopName: String? = ""

    var stopLat: Double? = 0.0

    var stopLng: Double? = 0.0

    var arrivalTime: String? = ""

    var journeyDate: String? = ""

    /**
     * Unlike the other flags, this starts true. It is nullable and parceled with writeValue, so
     * null survives a round trip.
     */
    var noShow: Boolean? = true

    var scheduleId: Int? = 0

    var sequence: Int? = 0

    var tripId: Int? = 0

    var enterTime: String = ""

    var exitTime: String = ""

    var city: String = ""

    var landMark: String = ""

    var pincode: String = ""

    var state: String = ""

    var stopType: String = ""

    var street: String = ""

    var isNextStop: Boolean = false

    @Json(name = "isCrossed")
    var isCrossed: Boolean = false

    @Json(name = "isEntered")
    var isEntered: Boolean = false

    var inCount: Int = 0

    var outCount: Int = 0

    var isStopSync: Boolean = false

    var passengers: List<Passenger>? = null

    var passengerList: MutableList<PassengerData>? = null

    /**
     * Nullable numbers and noShow are read with readValue, which restores a written null, and as?
     * keeps that null. Each non-null flag comes back from one byte, so 1 gives true and 0 gives
     * false.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        stopId = parcel.readValue(Int::class.java.classLoader) as? Int
        rideId = parcel.readValue(Int::class.java.classLoader) as? Int
        stopName = parcel.readString()
        stopLat = parcel.readValue(Double::class.java.classLoader) as? Double
        stopLng = parcel.readValue(Double::class.java.classLoader) as? Double
        arrivalTime = parcel.readString()
        journeyDate = parcel.readString()
        noShow = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        scheduleId = parcel.readValue(Int::class.java.classLoader) as? Int
        sequence = parcel.readValue(Int::class.java.classLoader) as? Int
        tripId = parcel.readValue(Int::class.java.classLoader) as? Int
        isNextStop = parcel.readByte() != 0.toByte()
        isCrossed = parcel.readByte() != 0.toByte()
        isEntered = parcel.readByte() != 0.toByte()
        inCount = parcel.readInt()
        outCount = parcel.readInt()
        isStopSync = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(stopId)
        parcel.writeValue(rideId)
        parcel.writeString(stopName)
        parcel.writeValue(stopLat)
        parcel.writeValue(stopLng)
        parcel.writeString(arrivalTime)
        parcel.writeString(journeyDate)
        parcel.writeValue(noShow)
        parcel.writeValue(scheduleId)
        parcel.writeValue(sequence)
        parcel.writeValue(tripId)
        parcel.writeByte(if (isNextStop) 1 else 0)
        parcel.writeByte(if (isCrossed) 1 else 0)
        parcel.writeByte(if (isEntered) 1 else 0)
        parcel.writeInt(inCount)
        parcel.writeInt(outCount)
        parcel.writeByte(if (isStopSync) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Supplies the expandable list with its children. A null passengerList yields a new empty
     * list, so the list never receives null. The passengers field is not used here.
     */
    override fun getChildItemList(): List<PassengerData> {
        return passengerList ?: ArrayList()
    }

    override fun isInitiallyExpanded(): Boolean {
        return true
    }

    var distanceFromSource: Int = 0

    var timeFromSource: Int = 0

    companion object CREATOR : Parcelable.Creator<RideStopData> {
        override fun createFromParcel(parcel: Parcel): RideStopData {
            return RideStopData(parcel)
        }

        override fun newArray(size: Int): Array<RideStopData?> {
            return arrayOfNulls(size)
        }
    }
}
