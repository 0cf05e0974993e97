/*
 * Describes a vehicle by id, name, registration, seat count, a status value and its type, and
 * travels between components as a Parcel. The type is held twice, as a nested VehicleType object
 * and as a plain string. Each is parceled in its own slot, so the two can differ.
 */
package com.melbevan.officeride.driverapp.database.entity

import android.os.Parcel
import android.os.Parcelable

class VehicleDetails() : Parcelable {

    var id: Int? = 0

    var name: String? = null

    var registerNum: String? = null

    var seats: String? = null

    /**
     * Because this is nullable, it is written with writeValue and read back with as?, so null
     * survives the round trip.
     */
    var tempStatus: Int? = null

    var vehicleNumber: String? = null

    var shuttleNumber: String? = null

    var vehicle_type: VehicleType? = null

    var vehicleType: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        registerNum = parcel.readString()
        seats = parcel.readString()
        tempStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        vehicleNumber = parcel.readString()
        shuttleNumber = parcel.readString()
        // The nested VehicleType is rebuilt by its own CREATOR. A null written by writeParcelable
        // reads back as null. The read order must match the write order: nested object first, then
        // the vehicleType string.
        vehicle_type = parcel.readParcelable(VehicleType::class.java.classLoader)
        vehicleType = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(registerNum)
        parcel.writeString(seats)
        parcel.writeValue(tempStatus)
        parcel.writeString(vehicleNumber)
        parcel.writeString(shuttleNumber)
        parcel.writeParcelable(vehicle_type, flags)
        parcel.writeString(vehicleType)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun vehicleType() {
    }

    companion object CREATOR : Parcelable.Creator<VehicleDetails> {
        override fun createFromParcel(parcel: Parcel): VehicleDetails {
            return VehicleDetails(parcel)
        }

        override fun newArray(size: Int): Array<VehicleDetails?> {
            return arrayOfNulls(size)
        }
    }
}
