/*
 * Records whether a requirement applies and an optional due date, and parcels the flag as an int
 * and the date as a serializable.
 */
package com.tormetor.android.stocks.domain.model.user

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class RenravoInfo(
    val required: Boolean = false,
    val dueDate: DateTime? = null
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stored as 1 or 0; any non-zero value reads back as true.
        out.writeInt(if (required) 1 else 0)
        // A null date is written as null and reads back as null, which the nullable cast accepts.
        out.writeSerializable(dueDate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RenravoInfo> {
            override fun createFromParcel(parcel: Parcel) = RenravoInfo(
                required = parcel.readInt() != 0,
                dueDate = parcel.readSerializable() as DateTime?
            )

            override fun newArray(size: Int) = arrayOfNulls<RenravoInfo>(size)
        }
    }
}
