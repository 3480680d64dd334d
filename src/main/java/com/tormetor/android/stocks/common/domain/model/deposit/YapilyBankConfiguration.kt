/*
 * A serializable, parcelable configuration for a bank-direct deposit method, holding amount
 * limits, an optional linked bank account, a beneficiary name and the bank. Parcel writing and
 * reading are written out explicitly, so writeToParcel and CREATOR must keep the fields in the
 * same order.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.account.LinkedBankAccount
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.Serializable

@Serializable
data class YapilyBankConfiguration(

    override val maxAmount: BigMoney,
    override val minAmount: BigMoney,
    override val userLinkedBankAccount: LinkedBankAccount?,
    override val beneficiaryName: String,

    val bank: YapilyBank

) : YapilyMethodConfiguration(), Parcelable {

    /**
     * Writes maxAmount, minAmount, the account tag and account, beneficiaryName, then bank;
     * CREATOR reads them back in exactly this order.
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
        bank.writeToParcel(this, flags)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<YapilyBankConfiguration> =
            object : Parcelable.Creator<YapilyBankConfiguration> {

                // Kotlin evaluates the arguments left to right, and that is what matches the write
                // order. A tag of 0 means no account bytes follow, so the next read is the name.
                override fun createFromParcel(parcel: Parcel) = YapilyBankConfiguration(
                    BigMoney.CREATOR.createFromParcel(parcel),
                    BigMoney.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<LinkedBankAccount>().createFromParcel(parcel),
                    parcel.readString()!!,
                    parcelableCreator<YapilyBank>().createFromParcel(parcel))

                override fun newArray(size: Int): Array<YapilyBankConfiguration?> = arrayOfNulls(size)
            }
    }
}
