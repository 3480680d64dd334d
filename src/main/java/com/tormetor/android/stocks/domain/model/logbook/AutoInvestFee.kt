/*
 * Records a fee charged for an auto-invest order: the order id, amount, transaction and value
 * dates, and a transaction id. writeToParcel emits these in declaration order, and CREATOR reads
 * them back in that same order. BigMoney's own parcel code handles the amount, and Java
 * serialization handles the dates. Any change to the fields must be mirrored on both sides, or
 * later reads pick up the wrong bytes.
 */
package com.tormetor.android.stocks.domain.model.logbook

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney
import org.joda.time.DateTime

data class AutoInvestFee(
    val autoInvestOrderId: String,
    val amount: BigMoney,
    val transactionDate: DateTime,
    val valueDate: DateTime,
    val transactionId: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(autoInvestOrderId)
        // The amount is written inline with no class marker. That is why the creator reads it with
        // BigMoney's creator directly.
        amount.writeToParcel(out, flags)
        out.writeSerializable(transactionDate)
        out.writeSerializable(valueDate)
        out.writeString(transactionId)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AutoInvestFee> =
            object : Parcelable.Creator<AutoInvestFee> {
                override fun createFromParcel(parcel: Parcel) = AutoInvestFee(
                    autoInvestOrderId = parcel.readString()!!,
                    amount = parcelableCreator<BigMoney>().createFromParcel(parcel),
                    transactionDate = parcel.readSerializable() as DateTime,
                    valueDate = parcel.readSerializable() as DateTime,
                    transactionId = parcel.readString()!!
                )
                override fun newArray(size: Int) = arrayOfNulls<AutoInvestFee>(size)
            }
    }
}
