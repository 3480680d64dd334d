/*
 * Describes a linked bank account by bank name and IBAN ending, and derives its id and a masked
 * label from them; only the two strings go into the parcel.
 */
package com.tormetor.android.stocks.domain.model.account

import android.os.Parcel
import android.os.Parcelable

import identity.Identifiable

data class LinkedBankAccount(
    val bankName: String,
    val ibanEnd: String
) : Identifiable, Parcelable {

    /**
     * Built by plain concatenation: bank "X" with ending "1234" gives the id "X1234".
     */
    override val id: String
        get() = bankName + ibanEnd

    /**
     * Masks the IBAN: bank "X" with ending "1234" gives "X ****1234".
     */
    fun displayName(): String = String.format(HIDDEN_IBAN_FORMAT, bankName, ibanEnd)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(bankName)
            writeString(ibanEnd)
        }
    }

    companion object CREATOR : Parcelable.Creator<LinkedBankAccount> {
        private const val HIDDEN_IBAN_FORMAT = "%s ****%s"

        override fun createFromParcel(parcel: Parcel): LinkedBankAccount =
            LinkedBankAccount(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<LinkedBankAccount?> = arrayOfNulls(size)
    }
}
