/*
 * Records a tax charged on a trade: ledger and transaction ids, ISIN, stock name, amount,
 * percentage, and trade and settlement dates. writeToParcel writes the fields in declaration
 * order, and CREATOR reads them back in the same order, so both lists must stay aligned.
 */
package com.tormetor.android.stocks.domain.model.logbook

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney
import java.math.BigDecimal
import org.joda.time.DateTime

class FinancialTransactionTax(
    val virtualLedgerId: String,
    val amount: BigMoney,
    val isin: String,
    val taxPercentage: BigDecimal,
    val tradeDate: DateTime,
    val settlementDate: DateTime,
    val transactionId: String,
    val stockName: String,
) : Parcelable {

    /**
     * Content flags are 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(virtualLedgerId)
        amount.writeToParcel(dest, flags)
        dest.writeString(isin)
        // The BigDecimal and both Joda dates go through Java serialization, and CREATOR casts each
        // one back, so a type mismatch at a position fails with ClassCastException.
        dest.writeSerializable(taxPercentage)
        dest.writeSerializable(tradeDate)
        dest.writeSerializable(settlementDate)
        dest.writeString(transactionId)
        dest.writeString(stockName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FinancialTransactionTax> =
            object : Parcelable.Creator<FinancialTransactionTax> {

                override fun createFromParcel(source: Parcel): FinancialTransactionTax =
                    FinancialTransactionTax(
                        virtualLedgerId = source.readString()!!,
                        amount = parcelableCreator<BigMoney>().createFromParcel(source),
                        isin = source.readString()!!,
                        taxPercentage = source.readSerializable() as BigDecimal ,
                        tradeDate = source.readSerializable() as DateTime,
                        settlementDate = source.readSerializable() as DateTime,
                        transactionId = source.readString()!!,
                        stockName = source.readString()!!,
                    )

                override fun newArray(size: Int) =
                    arrayOfNulls<FinancialTransactionTax>(size)
            }
    }
}
