/*
 * Carries one legal flag about the account holder and lets it cross Android component or process
 * boundaries by parcelling it as a single int.
 */
package com.tormetor.android.stocks.domain.model.account.renravo

import android.os.Parcel
import android.os.Parcelable

data class LegalDetails(
    val usPerson: Boolean
) : Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        with(parcel) {
            // usPerson is Mandatory
            writeInt(if (usPerson) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LegalDetails> {
        override fun createFromParcel(parcel: Parcel): LegalDetails {
            // Any nonzero int reads back as true, so the 1 or 0 written above restores the flag,
            // provided this read sits at the parcel position the write used.
            return LegalDetails(
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LegalDetails?> {
            return arrayOfNulls(size)
        }
    }
}
