/*
 * Wraps a single boolean so it can be serialized with kotlinx.serialization and also written to
 * and rebuilt from an Android Parcel, where it takes up one int.
 */
package com.tormetor.android.stocks.common.domain.model.account.renravo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class LegalDetails(val usPerson: Boolean) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The boolean is written as 1 or 0. The reader treats any non-zero int as true.
        out.writeInt((if (usPerson) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegalDetails> = object : Parcelable.Creator<LegalDetails> {
            override fun createFromParcel(parcel: Parcel): LegalDetails =
                LegalDetails(parcel.readInt() != 0)

            override fun newArray(size: Int): Array<LegalDetails?> = arrayOfNulls(size)
        }
    }
}
