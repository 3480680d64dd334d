/*
 * Holds a user's account amounts and moves them through an Android Parcel by hand. writeToParcel
 * writes the fields in a fixed order, and CREATOR reads them back in that same order, so the two
 * must change together. Each BigMoney is written and read by BigMoney's own parcel code. The
 * nullable intraday amount is preceded by an int flag. userId also serves as the Identifiable id.
 */
package com.tormetor.android.stocks.domain.model.portfolio

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney
import identity.Identifiable
import com.google.gson.annotations.SerializedName as b_2

data class Account(
    val userId: String,
    val accountValue: BigMoney,
    @field:b_2("cash") val availableCash: BigMoney,
    val invested: BigMoney,
    val logbookPending: Int,
    val reservedCash: BigMoney,
    val intraDayTradesAmount: BigMoney?,
    val allTimeDepositAndWithdraws: BigMoney
) : Identifiable, Parcelable {

    override val id: String
        get() = userId

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        accountValue.writeToParcel(out, flags)
        availableCash.writeToParcel(out, flags)
        invested.writeToParcel(out, flags)
        out.writeInt(logbookPending)
        reservedCash.writeToParcel(out, flags)
        // Presence flag for the optional amount
        if (intraDayTradesAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            intraDayTradesAmount.writeToParcel(out, flags)
        }
        allTimeDepositAndWithdraws.writeToParcel(out, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Account> = object : Parcelable.Creator<Account> {
            // Reads the values in the exact order writeToParcel wrote them. readString is asserted
            // non-null, so a parcel with a different layout throws or yields wrong fields.
            override fun createFromParcel(parcel: Parcel) = Account(
                    parcel.readString()!!,
                    parcelableCreator<BigMoney>().createFromParcel(parcel),
                    parcelableCreator<BigMoney>().createFromParcel(parcel),
                    parcelableCreator<BigMoney>().createFromParcel(parcel),
                    parcel.readInt(),
                    parcelableCreator<BigMoney>().createFromParcel(parcel),
                    with(parcel.readInt() == 0) {
                        // A 0 flag means no amount was written, so the only thing left to read is
                        // the last field.
                        if (this) null
                        else parcelableCreator<BigMoney>().createFromParcel(parcel)
                    },
                    parcelableCreator<BigMoney>().createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Account?> = arrayOfNulls(size)
        }
    }
}
