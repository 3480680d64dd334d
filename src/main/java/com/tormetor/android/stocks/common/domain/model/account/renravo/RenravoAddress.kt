/*
 * Holds a postal address that can be serialized with kotlinx.serialization or written to and
 * rebuilt from a Parcel. writeToParcel and CREATOR must handle the nine fields in the same order,
 * because a Parcel stores values by position, not by name.
 */
package com.tormetor.android.stocks.common.domain.model.account.renravo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class RenravoAddress(
    val building: String? = null,
    val street: String,
    val number: String,
    val numberAddition: String? = null,
    val city: String,
    val postalCode: String,
    val province: String? = null,
    val country: String,
    val county: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable fields are also written with writeString, which records a null marker. Each
        // field therefore always takes one slot, and the reads that follow stay aligned.
        out.writeString(building)
        out.writeString(street)
        out.writeString(number)
        out.writeString(numberAddition)
        out.writeString(city)
        out.writeString(postalCode)
        out.writeString(province)
        out.writeString(country)
        out.writeString(county)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RenravoAddress> = object : Parcelable.Creator<RenravoAddress> {
            // Fields are read back in write order. The required ones are asserted with !!, so a
            // null in the street, number, city, postalCode or country slot throws
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): RenravoAddress =
                RenravoAddress(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<RenravoAddress?> = arrayOfNulls(size)
        }
    }
}
