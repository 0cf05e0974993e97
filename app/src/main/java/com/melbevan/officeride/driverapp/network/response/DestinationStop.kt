/*
 * Holds one stop on a route (its address, coordinates, order, arrival time, and distance and time
 * from the source) so it can be passed between Android components as a Parcel. writeToParcel
 * writes the fourteen fields in declaration order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two lists must stay aligned field by field.
 */
package com.melbevan.officeride.driverapp.network.response

import android.os.Parcel
import android.os.Parcelable

data class DestinationStop(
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
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DestinationStop> =
            object :Parcelable.Creator<DestinationStop> {

                override fun createFromParcel(source: Parcel): DestinationStop {
                    return DestinationStop(source)
                }

                override fun newArray(size: Int): Array<DestinationStop?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Each read must match the type and position of the matching write in writeToParcel; the !!
     * makes a null string throw rather than produce a stop with missing text.
     */
    constructor(parcel:Parcel) : this(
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

    )
    override fun describeContents(): Int =0
    override fun writeToParcel(dest:Parcel, flags:Int) {
        dest.writeString(arrivalTime)
        dest.writeString(city)
        dest.writeInt(distanceFromSource)
        dest.writeString(landMark)
        dest.writeString(pincode)
        dest.writeInt(sequence)
        dest.writeString(state)
        dest.writeInt(stopId)
        dest.writeDouble(stopLat)
        dest.writeDouble(stopLng)
        dest.writeString(stopName)
        dest.writeString(stopType)
        dest.writeString(street)
        dest.writeInt(timeFromSource)
    }

}
