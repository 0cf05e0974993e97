/*
 * Wraps an optional ScheduleList in a BaseResponse that can travel through an Android Parcel.
 * writeToParcel and the Parcel constructor must agree on the layout: an int flag (1 present, 0
 * absent), then, only when present, the ScheduleList's own fields.
 */
package com.melbevan.officeride.driverapp.network.response

import android.os.Parcel
import android.os.Parcelable
import com.elrilor.base.model.BaseResponse

data class ScheduleListResponse(val data: ScheduleList? = null) : BaseResponse(),
    Parcelable {
    /**
     * Reads the flag written by writeToParcel. Any nonzero value means a ScheduleList follows, so
     * 0 gives null data.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) ScheduleList.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the inline payload
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleListResponse> {
        override fun createFromParcel(parcel: Parcel): ScheduleListResponse {
            return ScheduleListResponse(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
