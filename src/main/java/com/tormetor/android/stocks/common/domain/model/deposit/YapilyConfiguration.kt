/*
 * A serializable, parcelable deposit configuration with amount limits, an optional linked bank
 * account and a beneficiary name; it has the same fields as the bank-direct configuration except
 * the bank. Its writeToParcel and CREATOR are written out explicitly and must keep one field
 * order.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.account.LinkedBankAccount
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.Serializable

@Serializable
data class YapilyConfiguration(

    override val maxAmount: BigMoney,
    override val minAmount: BigMoney,
    override val userLinkedBankAccount: LinkedBankAccount?,
    override val beneficiaryName: String

) : YapilyMethodConfiguration(), Parcelable {

    /**
     * Writes maxAmount, minAmount, an int tag followed by the account when one is present, then
     * beneficiaryName.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        maxAmount.writeToParcel(this, flags)
        minAmount.writeToParcel(this, flags)
        // 0 marks a missing linked account, 1 a present one
        if (userLinkedBankAccount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            userLinkedBankAccount.writeToParcel(this, flags)
        }
        writeString(beneficiaryName)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<YapilyConfiguration> =
            object : Parcelable.Creator<YapilyConfiguration> {

                // Reads in argument order, mirroring writeToParcel. For a null account only the 0
                // tag was written, so reading moves straight on to the name.
                override fun createFromParcel(parcel: Parcel) = YapilyConfiguration(
                    BigMoney.CREATOR.createFromParcel(parcel),
                    BigMoney.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<LinkedBankAccount>().createFromParcel(parcel),
                    parcel.readString()!!)

                override fun newArray(size: Int): Array<YapilyConfiguration?> = arrayOfNulls(size)
            }
    }
}
