/*
 * Holds the single money amount of an interest-on-cash payment. It is parcelled by writing the
 * BigMoney inline, and the CREATOR reads it back directly with the CREATOR of BigMoney.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.Serializable

@Serializable
data class InterestOnCash(

        val amount: BigMoney
) : Parcelable {

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<InterestOnCash> = object : Parcelable.Creator<InterestOnCash> {

            override fun createFromParcel(source: Parcel) =
                    InterestOnCash(BigMoney.CREATOR.createFromParcel(source))

            override fun newArray(size: Int) =
                    arrayOfNulls<InterestOnCash>(size)

        }

    }

    override fun describeContents() = 0

    /**
     * Nothing else is written, so the parcel holds exactly one BigMoney for this object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        amount.writeToParcel(dest, flags)
    }

}
