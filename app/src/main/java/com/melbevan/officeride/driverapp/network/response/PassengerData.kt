/*
 * Holds a passenger record decoded from JSON, including the nested user_master object and local
 * sync flags. It moves between Android components as a Parcelable, so writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package com.melbevan.officeride.driverapp.network.response

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class PassengerData(
    val userId: Int, //id
    var userStatus: String = "",
    @field:Json(name = "user_master")
    val user_master: UserMaster,
    var userTripStatus: String? = "",
    var isPassengerDataSyncd: Boolean = false,
    var isUpdated: Boolean = false,
    var stopId: Int = 0
) : Parcelable {
    /**
     * The schedule of the stop the passenger belongs to, stamped when a ride is loaded offline;
     * it is not parcelled.
     */
    var scheduleId: Int? = null

    /**
     * Reads must follow the order of writeToParcel exactly; any mismatch shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        UserMaster.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(userStatus)
        user_master.writeToParcel(parcel, 0)
        parcel.writeString(userTripStatus)
        // Booleans are written as 1 or 0; the constructor treats any nonzero int as true.
        parcel.writeInt(if (isPassengerDataSyncd) 1 else 0)
        parcel.writeInt(if (isUpdated) 1 else 0)
        parcel.writeInt(stopId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PassengerData> {
        override fun createFromParcel(parcel: Parcel): PassengerData {
            return PassengerData(parcel)
        }

        override fun newArray(size: Int): Array<PassengerData?> {
            return arrayOfNulls(size)
        }
    }

}
