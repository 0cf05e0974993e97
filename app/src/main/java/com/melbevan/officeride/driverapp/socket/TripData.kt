/*
 * Holds one trip's route, vehicle, driver and endpoint values and makes them Parcelable so a
 * TripData can be written to and rebuilt from a Parcel. The parcel constructor reads fields in
 * exactly the order writeToParcel writes them, id first and then ten strings; changing either side
 * alone shifts every later field. latLng is not written, so an instance read back from a parcel
 * has an empty list.
 */
package com.melbevan.officeride.driverapp.socket

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class TripData() : Parcelable {
    var routename: String? = ""
    var tripId: String? = "0"
    var shuttleNo: String? = ""
    var vehicleNo: String? = ""
    var driverId: String? = ""
    var startLat: String? = ""
    var endLat: String? = ""
    var startLng: String? = ""
    var endLng: String? = ""
    var stops: String? = ""
    var latLng: List<TripLatLang> = ArrayList<TripLatLang>()
    var id: Int = 0

    /**
     * A field written as null reads back as null rather than its default.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        routename = parcel.readString()
        tripId = parcel.readString()
        shuttleNo = parcel.readString()
        vehicleNo = parcel.readString()
        driverId = parcel.readString()
        startLat = parcel.readString()
        endLat = parcel.readString()
        startLng = parcel.readString()
        endLng = parcel.readString()
        stops = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(routename)
        parcel.writeString(tripId)
        parcel.writeString(shuttleNo)
        parcel.writeString(vehicleNo)
        parcel.writeString(driverId)
        parcel.writeString(startLat)
        parcel.writeString(endLat)
        parcel.writeString(startLng)
        parcel.writeString(endLng)
        parcel.writeString(stops)


    }

    override fun describeContents(): Int {
        // Zero marks that the parcel holds no file descriptors.
        return 0
    }

    /**
     * Android locates this creator by the CREATOR name when rebuilding TripData from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<TripData> {
        override fun createFromParcel(parcel: Parcel): TripData {
            return TripData(parcel)
        }

        override fun newArray(size: Int): Array<TripData?> {
            return arrayOfNulls(size)
        }
    }

}
