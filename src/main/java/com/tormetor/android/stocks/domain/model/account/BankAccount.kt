/*
 * Describes a bank account by id, bank name and IBAN ending, and flattens it into a parcel as
 * three strings.
 */
package com.tormetor.android.stocks.domain.model.account

import android.os.Parcel
import android.os.Parcelable

import identity.Identifiable

data class BankAccount(
    override val id: String,
    val bankName: String,
    val ibanEnd: String
) : Identifiable, Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The strings are written in constructor order, which createFromParcel relies on.
     * BankAccountResponse also calls this directly to embed accounts inline.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(bankName)
            writeString(ibanEnd)
        }
    }

    companion object CREATOR : Parcelable.Creator<BankAccount> {
        override fun createFromParcel(parcel: Parcel): BankAccount = BankAccount(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<BankAccount?> = arrayOfNulls(size)
    }
}
