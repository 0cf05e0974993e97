/*
 * Parcelable description of one stop on a route: its address fields, coordinates, sequence, and
 * distance and time offsets from the source. The Parcel constructor reads the fourteen fields in
 * the same order that writeToParcel writes them, using the matching Parcel call for each int,
 * double or string.
 */
package com.melbevan.officeride.driverapp.network.response

import android.os.Parcel
import android.os.Parcelable

data class SourceStop(
    val arrivalTime: String,
    val city: String,
    val distanceFromSource: Int,
    val landMark: String,
    val pincode: String,
    val sequence: Int,
    val state: String,
    val stopId: Int,
    val stopLat: Double,
    val stopLng: Double,
    val stopName: String,
    val stopType: String,
    val street: String,
    val timeFromSource: Int
) : Parcelable {
    /**
     * Every string is forced non-null with !!. A parcel holding a null string fails here with a
     * NullPointerException, and a different field order gives misread values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    /**
     * This order defines the parcel layout. A new field must be added at the same position in the
     * Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(arrivalTime)
        parcel.writeString(city)
        parcel.writeInt(distanceFromSource)
        parcel.writeString(landMark)
        parcel.writeString(pincode)
        parcel.writeInt(sequence)
        parcel.writeString(state)
        parcel.writeInt(stopId)
        parcel.writeDouble(stopLat)
        parcel.writeDouble(stopLng)
        parcel.writeString(stopName)
        parcel.writeString(stopType)
        parcel.writeString(street)
        parcel.writeInt(timeFromSource)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SourceStop> {
        override fun createFromParcel(parcel: Parcel): SourceStop {
            return SourceStop(parcel)
        }

        override fun newArray(size: Int): Array<SourceStop?> {
            return arrayOfNulls(size)
        }
    }

}
