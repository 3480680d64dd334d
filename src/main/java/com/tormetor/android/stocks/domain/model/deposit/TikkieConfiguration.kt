/*
 * Carries the maximum and minimum amounts and an optional linked bank account for one deposit
 * method, and writes them into an Android Parcel by hand. writeToParcel and CREATOR must agree on
 * the order: max, then min, then an integer flag, then the account only when the flag is 1.
 */
package com.tormetor.android.stocks.domain.model.deposit

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.account.LinkedBankAccount
import com.tormetor.android.stocks.domain.model.money.BigMoney

data class TikkieConfiguration(
    override val maxAmount: BigMoney,
    override val minAmount: BigMoney,
    override val userLinkedBankAccount: LinkedBankAccount?
) : Parcelable, DepositMethodConfiguration {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        parcel.run {
            maxAmount.writeToParcel(this, flags)
            minAmount.writeToParcel(this, flags)
            // A parcel has no marker for a missing object, so a 0 or 1 flag goes first and the
            // reader checks it before reading the account.
            userLinkedBankAccount.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TikkieConfiguration> = object : Parcelable.Creator<TikkieConfiguration> {
            override fun createFromParcel(parcel: Parcel): TikkieConfiguration {
                return parcel.run {
                    // Reads max before min, as they were written; reversing these two would swap
                    // the bounds without any error.
                    TikkieConfiguration(
                        maxAmount = parcelableCreator<BigMoney>().createFromParcel(this),
                        minAmount = parcelableCreator<BigMoney>().createFromParcel(this),
                        userLinkedBankAccount = if (readInt() == 0) null else
                            LinkedBankAccount.CREATOR.createFromParcel(this)
                    )
                }
            }

            override fun newArray(size: Int): Array<TikkieConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }
}
