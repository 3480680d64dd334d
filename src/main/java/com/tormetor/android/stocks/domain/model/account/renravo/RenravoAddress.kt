/*
 * Holds a postal address and flattens it into a Parcel as eight strings in a fixed order, which
 * createFromParcel reads back in that same order. Optional fields may be written as null, and
 * mandatory ones are unwrapped with !! on read.
 */
package com.tormetor.android.stocks.domain.model.account.renravo

import android.os.Parcel
import android.os.Parcelable

data class RenravoAddress(
    val building: String? = null,
    val street: String,
    val number: String,
    val numberAddition: String? = null,
    val city: String,
    val postalCode: String,
    val province: String? = null,
    val country: String
) : Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        with(parcel) {
            writeString(building)
            writeString(street)
            writeString(number)
            writeString(numberAddition)
            writeString(city)
            writeString(postalCode)
            writeString(province)
            writeString(country)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RenravoAddress> {
        override fun createFromParcel(parcel: Parcel): RenravoAddress {
            // Arguments are positional, so the reads must follow the eight writes exactly:
            // building, street, number, numberAddition, city, postalCode, province, country. A
            // mismatch swaps values silently or hits a !! on a null.
            return RenravoAddress(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RenravoAddress?> {
            return arrayOfNulls(size)
        }
    }
}
