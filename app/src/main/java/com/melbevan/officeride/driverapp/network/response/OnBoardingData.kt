/*
 * Carries one onboarding item and makes it Parcelable by hand. writeToParcel writes the fields in
 * a fixed order, and the Parcel constructor reads them back in that same order, so the two must
 * change together. A nullable int is sent as a presence flag, 1 or 0, and its value follows only
 * when it is present.
 */
package com.melbevan.officeride.driverapp.network.response

import android.os.Parcel
import android.os.Parcelable

data class OnBoardingData(

    var description: String? = null,
    var base64: String? = null,
    var mimeType: String? = null,
    var file: String? = null,
    var onwardId: Int? = null,
    var title: String? = null,
    var type: Int? = null
) : Parcelable {
    /**
     * Reads the four strings in declaration order. For onwardId and type it reads the flag first,
     * then reads the value only if the flag is nonzero; for example, a flag of 0 gives null and
     * uses up just one int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(base64)
        parcel.writeString(mimeType)
        parcel.writeString(file)
        if (onwardId != null) {
            parcel.writeInt(1)
            parcel.writeInt(onwardId!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnBoardingData> = object : Parcelable.Creator<OnBoardingData> {
            override fun createFromParcel(parcel: Parcel): OnBoardingData {
                return OnBoardingData(parcel)
            }

            override fun newArray(size: Int): Array<OnBoardingData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
