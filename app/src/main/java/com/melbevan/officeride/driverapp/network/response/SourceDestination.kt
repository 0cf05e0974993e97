/*
 * Parcelable pairing of a schedule's journey date with its source and destination stops. Each
 * nested stop is written inline by its own writeToParcel and read back through its CREATOR, so no
 * type header or null marker is stored.
 */
package com.melbevan.officeride.driverapp.network.response

import android.os.Parcel
import android.os.Parcelable

data class SourceDestination(
    val dateOfJourney: String,
    val destinationStop: DestinationStop,
    val scheduleId: Int,
    val sourceStop: SourceStop
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly: date, destination stop, scheduleId, then
     * source stop. A null date string throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        DestinationStop.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        SourceStop.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateOfJourney)
        destinationStop.writeToParcel(parcel, 0)
        parcel.writeInt(scheduleId)
        sourceStop.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SourceDestination> {
        override fun createFromParcel(parcel: Parcel): SourceDestination {
            return SourceDestination(parcel)
        }

        override fun newArray(size: Int): Array<SourceDestination?> {
            return arrayOfNulls(size)
        }
    }
}
