/*
 * Holds one passenger's details as decoded by Moshi, with the JSON keys "mobileNumber" and "name"
 * filling differently named properties. Parcelling carries only a presence marker, not the field
 * values.
 */
package com.melbevan.officeride.driverapp.database.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class Passenger() : Parcelable {
    var Id: Int? = 0
    var passengerId: Int? = 0
    @Json(name = "mobileNumber")
    var passengerPhoneNumber: String? = ""
    var stopId: Int? = 0
    @Json(name = "name")
    var passengerName: String? = ""
    var passengerType: String? = ""
    var status: Int = 0
    var isUpdated : Boolean = false

    /**
     * Only the int 1 is written, so createFromParcel rebuilds a Passenger with every property at
     * its default value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Passenger> {
        override fun createFromParcel(parcel: Parcel): Passenger? {
            return if (parcel.readInt() != 0) Passenger() else null
        }

        override fun newArray(size: Int): Array<Passenger?> {
            return arrayOfNulls(size)
        }
    }
}
