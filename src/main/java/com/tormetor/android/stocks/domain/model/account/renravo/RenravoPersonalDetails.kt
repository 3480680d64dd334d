/*
 * Holds a person's names, nationalities and birth date and parcels them as five strings.
 * createFromParcel reads them back in the order they were written, and only the second nationality
 * may be null.
 */
package com.tormetor.android.stocks.domain.model.account.renravo

import android.os.Parcel
import android.os.Parcelable

data class RenravoPersonalDetails(
    val nationality: String,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String,
    val secondNationality: String? = null
) : Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        with(parcel) {
            writeString(nationality)
            writeString(firstName)
            writeString(lastName)
            writeString(dateOfBirth)
            // Written last so it lines up with the only read below that is not unwrapped with !!,
            // since it is the one field allowed to be null.
            writeString(secondNationality)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RenravoPersonalDetails> {
        override fun createFromParcel(parcel: Parcel): RenravoPersonalDetails {
            // The first four reads must match nationality, firstName, lastName and dateOfBirth in
            // write order, because all four share the String type and would swap silently.
            return RenravoPersonalDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RenravoPersonalDetails?> {
            return arrayOfNulls(size)
        }
    }
}
