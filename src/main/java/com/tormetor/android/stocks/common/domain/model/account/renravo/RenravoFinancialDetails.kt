/*
 * Wraps the source of funds as one string, serializable with kotlinx.serialization and passed
 * through a Parcel as a single string entry.
 */
package com.tormetor.android.stocks.common.domain.model.account.renravo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class RenravoFinancialDetails(val sourceOfFunds: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sourceOfFunds)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RenravoFinancialDetails> =
            object : Parcelable.Creator<RenravoFinancialDetails> {
                // The field is non-null, so !! turns a null read into a NullPointerException
                // rather than letting a null sourceOfFunds through.
                override fun createFromParcel(parcel: Parcel): RenravoFinancialDetails =
                    RenravoFinancialDetails(parcel.readString()!!)

                override fun newArray(size: Int): Array<RenravoFinancialDetails?> = arrayOfNulls(size)
            }
    }
}
