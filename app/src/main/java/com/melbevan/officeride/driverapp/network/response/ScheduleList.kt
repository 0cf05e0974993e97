/*
 * Carries a page of RideData items, with optional paging metadata, across a Parcel. The list is
 * written as a count followed by each element, with no null flag because the list itself is never
 * null. pageMeta is preceded by a 1/0 presence flag. The constructor reads these in the same
 * order.
 */
package com.melbevan.officeride.driverapp.network.response

import android.os.Parcel
import android.os.Parcelable
import com.melbevan.officeride.driverapp.database.entity.RideData

data class ScheduleList(
    val list: MutableList<RideData> = ArrayList(),
    val pageMeta: PageMeta? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        ArrayList<RideData>().apply {
            for (i in 0 until parcel.readInt()) {
                // Each element goes through readParcelable, matching writeParcelable on the write
                // side; the list holds no null elements.
                add(parcel.readParcelable(ScheduleList::class.java.classLoader)!!)
            }
        },
        if (parcel.readInt()!=0) PageMeta.CREATOR.createFromParcel(parcel) else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count must come first because the constructor reads it to learn how many elements
        // follow. An empty list writes just 0.
        parcel.writeInt(this.list.size)
        this.list.forEach { rideData ->
            parcel.writeParcelable(rideData, flags)
        }
        if(this.pageMeta!=null){
            parcel.writeInt(1)
            pageMeta.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }

    }

    companion object CREATOR : Parcelable.Creator<ScheduleList> {
        override fun createFromParcel(parcel: Parcel): ScheduleList {
            return ScheduleList(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleList?> {
            return arrayOfNulls(size)
        }
    }
}
