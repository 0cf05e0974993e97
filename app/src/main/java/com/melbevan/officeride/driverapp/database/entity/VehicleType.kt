/*
 * Wraps an optional vehicle type name so it can be parceled, for example inside VehicleDetails.
 */
package com.melbevan.officeride.driverapp.database.entity

import android.os.Parcel
import android.os.Parcelable

data class VehicleType(
        val vehicleType: String? = null
) : Parcelable {

    /**
     * Reads the single string that writeToParcel writes, so a null name stays null. A round trip
     * of VehicleType(null) gives an object equal to the original under data class equality.
     */
    constructor(parcel: Parcel) : this(parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vehicleType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleType> {
        override fun createFromParcel(parcel: Parcel): VehicleType {
            return VehicleType(parcel)
        }

        override fun newArray(size: Int): Array<VehicleType?> {
            return arrayOfNulls(size)
        }
    }
}
