/*
 * Holds the fields of a push notification and moves them through a Parcel: writeToParcel writes
 * them in a fixed order, and CREATOR reads them back in that same order into the constructor. Any
 * field added, removed or reordered must change both sides together, or every value after it is
 * read into the wrong slot.
 */
package org.melbevan.riderapp.fcm

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is nullable and defaults to null, so any subset of fields can be left unset.
 */
data class FCMNotificationData(
    var title: String? = null,
    var message: String? = null,
    var icon: String? = null,
    var image: String? = null,
    var redirectTo: String? = null,
    var notificationType: String? = null,
    var bookingId: Int? = null,
    var pickupPoint: String? = null,
    var dropPoint: String? = null,
    var journeyDate: String? = null,
    var tripId: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(icon)
        parcel.writeString(image)
        parcel.writeString(redirectTo)
        parcel.writeString(notificationType)
        // A nullable Int takes a presence flag first. For example, bookingId 42 writes 1 then 42,
        // while null writes only 0, and the reader takes the second int only when the flag is
        // nonzero.
        bookingId?.let { it ->
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(pickupPoint)
        parcel.writeString(dropPoint)
        parcel.writeString(journeyDate)
        // tripId uses the same flag layout and is written last, matching the constructor's final
        // argument.
        tripId?.let { it ->
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FCMNotificationData> {
        override fun createFromParcel(parcel: Parcel): FCMNotificationData {
            // Nullable ints are preceded by a presence flag (1 = present, 0 = null)
            return FCMNotificationData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        /**
         * Gives an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<FCMNotificationData?> {
            return arrayOfNulls(size)
        }
    }
}
