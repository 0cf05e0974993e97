/*
 * Holds paging numbers for a list response and parcels them by hand. Each nullable int is written
 * as a presence flag, and its value follows only when it is present.
 */
package com.melbevan.officeride.driverapp.network.response

import android.os.Parcel
import android.os.Parcelable

data class PageMeta(
    var page: Int? = null,
    var limit: Int? = null,
    var totalPages: Int? = null,
    var total: Int? = null
) : Parcelable {
    /**
     * Reads page, limit, totalPages and total in that order, each as a flag and then an optional
     * value, so it must mirror writeToParcel exactly. For example, page 3 with a null limit is
     * written as 1, 3, 0 and read back as page 3 and limit null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    /**
     * A null is written as a single 0, which keeps the stream aligned because the reader skips the
     * value when the flag is 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (page != null) {
            parcel.writeInt(1)
            parcel.writeInt(page!!)
        } else {
            parcel.writeInt(0)
        }
        if (limit != null) {
            parcel.writeInt(1)
            parcel.writeInt(limit!!)
        } else {
            parcel.writeInt(0)
        }
        if (totalPages != null) {
            parcel.writeInt(1)
            parcel.writeInt(totalPages!!)
        } else {
            parcel.writeInt(0)
        }
        if (total != null) {
            parcel.writeInt(1)
            parcel.writeInt(total!!)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PageMeta> = object : Parcelable.Creator<PageMeta> {
            override fun createFromParcel(parcel: Parcel): PageMeta {
                return PageMeta(parcel)
            }

            override fun newArray(size: Int): Array<PageMeta?> {
                return arrayOfNulls(size)
            }
        }
    }
}
