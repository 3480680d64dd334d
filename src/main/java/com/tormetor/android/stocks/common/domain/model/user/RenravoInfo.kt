/*
 * Holds whether the RENRAVO step is required and its optional due date. It serializes to JSON and
 * packs into a Parcel as an int flag followed by the date.
 */
package com.tormetor.android.stocks.common.domain.model.user

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class RenravoInfo(
    val required: Boolean = false,
    val dueDate: @Contextual DateTime? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (required) 1 else 0)
        // The date is written as a Java-serialized object, so a null dueDate comes back as null;
        // the reader must take the int first and this value second.
        out.writeSerializable(dueDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RenravoInfo> = object : Parcelable.Creator<RenravoInfo> {
            override fun createFromParcel(parcel: Parcel): RenravoInfo =
                RenravoInfo(parcel.readInt() != 0, parcel.readSerializable() as DateTime?)

            override fun newArray(size: Int): Array<RenravoInfo?> = arrayOfNulls(size)
        }
    }
}
