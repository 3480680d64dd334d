/*
 * Holds a cash correction amount and its account, and parcels the amount's own form first, then
 * the account string. The CREATOR reads them back in that same order.
 */
package com.tormetor.android.stocks.domain.model.logbook

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney

/**
 * Represents a cash correction and the account it applies to.
 */
data class CashCorrection(
    val amount: BigMoney,
    val account: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = amount.run {
        writeToParcel(out, flags)
        out.writeString(account)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CashCorrection> =
            object : Parcelable.Creator<CashCorrection> {

                // A null account string in the parcel makes the !! throw rather than build a
                // correction.
                override fun createFromParcel(parcel: Parcel) = CashCorrection(
                    parcelableCreator<BigMoney>().createFromParcel(parcel),
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<CashCorrection>(size)
            }
    }
}
