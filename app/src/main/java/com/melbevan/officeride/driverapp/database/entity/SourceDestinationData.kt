/*
 * Links a scheduled journey on a given date to its source and destination stops. It holds both the
 * stop ids and, optionally, full RideStopData objects, and travels between components as a Parcel.
 * The nested stops are written and read through RideStopData's own Parcelable code, so they carry
 * only the fields that code parcels.
 */
package com.melbevan.officeride.driverapp.database.entity

import android.os.Parcel
import android.os.Parcelable

class SourceDestinationData() : Parcelable {
    var id: Int? = 0

    var dateOfJourney: String = ""

    var scheduleId: Int = 0

    var sourceStopId: Int = 0

    var destinationStopId: Int = 0

    var maskStatus: Int = 0

    var destinationStop: RideStopData? = null

    var sourceStop: RideStopData? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        // A null string from the parcel becomes empty, because dateOfJourney is non-null.
        dateOfJourney = parcel.readString() ?: ""
        scheduleId = parcel.readInt()
        sourceStopId = parcel.readInt()
        destinationStopId = parcel.readInt()
        maskStatus = parcel.readInt()
        // Destination is read before source, matching the write order. Swapping one side would mix
        // up the two stops, since both use the same RideStopData layout.
        destinationStop = parcel.readParcelable(RideStopData::class.java.classLoader)
        sourceStop = parcel.readParcelable(RideStopData::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(dateOfJourney)
        parcel.writeInt(scheduleId)
        parcel.writeInt(sourceStopId)
        parcel.writeInt(destinationStopId)
        parcel.writeInt(maskStatus)
        parcel.writeParcelable(destinationStop, flags)
        parcel.writeParcelable(sourceStop, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SourceDestinationData> {
        override fun createFromParcel(parcel: Parcel): SourceDestinationData {
            return SourceDestinationData(parcel)
        }

        override fun newArray(size: Int): Array<SourceDestinationData?> {
            return arrayOfNulls(size)
        }
    }
}
