/*
 * Wraps the list of onboarding items in the shared base response and lets the list travel in a
 * Parcel. Each item is handled by OnBoardingData's own writer and CREATOR.
 */
package com.melbevan.officeride.driverapp.network.response

import android.os.Parcel
import android.os.Parcelable

import com.elrilor.base.model.BaseResponse

data class OnBoardingResponse(
    val data: MutableList<OnBoardingData>? = null
) : BaseResponse(), Parcelable {
    // Presence flag, then the item count, then each item
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            // Items are read back one after another in list order, so the count must match what
            // writeToParcel wrote. For example, flag 1 with count 2 reads two items, while flag 0
            // gives a null list rather than an empty one.
            val size = parcel.readInt()
            val list = ArrayList<OnBoardingData>(size)
            repeat(size) {
                list.add(OnBoardingData.CREATOR.createFromParcel(parcel))
            }
            list
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data != null) {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnBoardingResponse> = object : Parcelable.Creator<OnBoardingResponse> {
            override fun createFromParcel(parcel: Parcel): OnBoardingResponse {
                return OnBoardingResponse(parcel)
            }

            override fun newArray(size: Int): Array<OnBoardingResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
