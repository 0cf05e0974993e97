/*
 * Carries a user's mobile number, name, status, passenger type and update flag, and makes them
 * Parcelable by writing and reading all five fields in one fixed order, so both sides must stay in
 * step.
 */
package com.melbevan.officeride.driverapp.network.response

import android.os.Parcel
import android.os.Parcelable

data class UserMaster constructor(
        val mobileNumber: String,
        val name: String,
        var status:Int = 0 ,
        var passengerType:String? = "",
        var isUpdated:Boolean = false
): Parcelable{

        companion object CREATOR : Parcelable.Creator<UserMaster> {
                /**
                 * Reads fields in the order writeToParcel wrote them; the !! on number and name
                 * throws if either was null, and any nonzero int becomes isUpdated true.
                 */
                override fun createFromParcel(parcel: Parcel): UserMaster {
                        return UserMaster(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readString(),
                                parcel.readInt() != 0
                        )
                }

                override fun newArray(size: Int): Array<UserMaster?> {
                        return arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(mobileNumber)
                parcel.writeString(name)
                parcel.writeInt(status)
                parcel.writeString(passengerType)
                // Stores the flag as 1 or 0, matched by the != 0 check on read.
                parcel.writeInt(if (isUpdated) 1 else 0)
        }
}
