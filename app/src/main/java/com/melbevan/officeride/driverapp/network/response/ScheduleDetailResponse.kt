/*
 * Wraps a single RideData in a BaseResponse so it can be parcelled. Only data is written and read
 * back, as one nested parcelable that may be null.
 */
package com.melbevan.officeride.driverapp.network.response

import android.os.Parcel
import android.os.Parcelable
import com.elrilor.base.model.BaseResponse
import com.melbevan.officeride.driverapp.database.entity.RideData

data class ScheduleDetailResponse(
    val data: RideData? = null,
) : BaseResponse(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ScheduleDetailResponse::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the class name, which lets the constructor's readParcelable
        // rebuild the RideData or return null.
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleDetailResponse> {
        override fun createFromParcel(parcel: Parcel): ScheduleDetailResponse {
            return ScheduleDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
