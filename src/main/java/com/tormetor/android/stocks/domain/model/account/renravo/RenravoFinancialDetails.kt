/*
 * Wraps the source of funds as a parcelable model whose single field is written and read as one
 * string.
 */
package com.tormetor.android.stocks.domain.model.account.renravo

import android.os.Parcel
import android.os.Parcelable

data class RenravoFinancialDetails(
    val sourceOfFunds: String
) : Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        with(parcel) {
            // Source of Funds is Mandatory
            writeString(sourceOfFunds)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RenravoFinancialDetails> {
        override fun createFromParcel(parcel: Parcel): RenravoFinancialDetails {
            // The !! turns a null string at this parcel position into a NullPointerException, but
            // writeToParcel never writes null here because the field is non-null.
            return RenravoFinancialDetails(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RenravoFinancialDetails?> {
            return arrayOfNulls(size)
        }
    }
}
