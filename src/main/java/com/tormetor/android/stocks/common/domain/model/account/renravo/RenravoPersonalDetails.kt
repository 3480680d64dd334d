/*
 * Holds nationality, names, date of birth and an optional second nationality, serializable with
 * kotlinx.serialization and passable through a Parcel. The five fields are written and read in one
 * fixed order, because a Parcel keeps values by position.
 */
package com.tormetor.android.stocks.common.domain.model.account.renravo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class RenravoPersonalDetails(
    val nationality: String,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String,
    val secondNationality: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nationality)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(dateOfBirth)
        // secondNationality may be null, but writeString still records it. The next part of
        // RenravoBody therefore starts right after this slot.
        out.writeString(secondNationality)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RenravoPersonalDetails> =
            object : Parcelable.Creator<RenravoPersonalDetails> {
                // The first four strings are asserted with !!, so a null in any of them throws.
                // Only the last read may yield null.
                override fun createFromParcel(parcel: Parcel): RenravoPersonalDetails =
                    RenravoPersonalDetails(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()
                    )

                override fun newArray(size: Int): Array<RenravoPersonalDetails?> = arrayOfNulls(size)
            }
    }
}
