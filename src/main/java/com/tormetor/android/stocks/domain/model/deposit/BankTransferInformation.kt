/*
 * Holds the details a user needs to pay a deposit in by bank transfer, and lets them pass between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order and CREATOR
 * reads them back in exactly that order, so adding or moving a field means changing both sides
 * together.
 */
package com.tormetor.android.stocks.domain.model.deposit

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.account.BankAccount

data class BankTransferInformation(
    val beneficiaryName: String,
    val iban: String,
    val referenceNumber: String,
    val bic: String?,
    val userLinkedBankAccount: BankAccount?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(beneficiaryName)
        out.writeString(iban)
        out.writeString(referenceNumber)
        out.writeString(bic)
        // Presence flag, followed by the account only when it is set
        out.writeInt(if (userLinkedBankAccount == null) 0 else 1)
        // The account writes itself, and BankAccount.CREATOR reads it back below, so the two
        // classes' formats must stay in step.
        userLinkedBankAccount?.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BankTransferInformation> {
            // The !! on the first three strings asserts they were written from non-null fields;
            // bic is read as nullable.
            override fun createFromParcel(inParcel: Parcel): BankTransferInformation {
                return BankTransferInformation(
                    inParcel.readString()!!,
                    inParcel.readString()!!,
                    inParcel.readString()!!,
                    inParcel.readString(),
                    if (inParcel.readInt() == 0) null else BankAccount.CREATOR.createFromParcel(
                        inParcel,
                    ),
                )
            }

            override fun newArray(size: Int): Array<BankTransferInformation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
