/*
 * Carries the bank accounts, the available cash read from JSON "cashBalance" and an optional
 * expected withdrawal date. It packs them into one parcel by hand, and createFromParcel must read
 * each part back in the same fixed order.
 */
package com.tormetor.android.stocks.domain.model.account

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.tormetor.android.stocks.domain.model.money.BigMoney

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

data class BankAccountResponse(
    val bankAccounts: MutableList<BankAccount>,
    @SerializedName("cashBalance")
    val availableCash: BigMoney,
    val expectedWithdrawDate: DateTime? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so reading knows how many accounts follow. With two accounts, the
        // parcel holds 2 and then three strings per account.
        dest.writeInt(bankAccounts.size)
        for (bankAccount in bankAccounts) {
            bankAccount.writeToParcel(dest, flags)
        }
        availableCash.writeToParcel(dest, flags)
        // Written as a Serializable, so a null date comes back as null.
        dest.writeSerializable(expectedWithdrawDate)
    }

    companion object CREATOR : Parcelable.Creator<BankAccountResponse> {
        override fun createFromParcel(parcel: Parcel): BankAccountResponse {
            val bankAccountsSize = parcel.readInt()
            val bankAccounts = mutableListOf<BankAccount>()
            (0 until bankAccountsSize).forEach { _ ->
                bankAccounts.add(BankAccount.CREATOR.createFromParcel(parcel))
            }
            // Read with the creator generated for BigMoney, so it must match what BigMoney's
            // writeToParcel wrote.
            val availableCash =
                parcelableCreator<BigMoney>().createFromParcel(parcel)
            val expectedWithdrawDate = parcel.readSerializable() as DateTime?

            return BankAccountResponse(
                bankAccounts = bankAccounts,
                availableCash = availableCash,
                expectedWithdrawDate = expectedWithdrawDate
            )
        }

        override fun newArray(size: Int): Array<BankAccountResponse?> = arrayOfNulls(size)
    }
}
