/*
 * Carries the fields of a financial transaction tax record: the ledger and transaction ids, the
 * amount, the ISIN, the stock name, the tax percentage, and the trade and settlement dates. It is
 * serialized through kotlinx, and its BigDecimal and DateTime fields need contextual serializers.
 * It is parcelled positionally as eight values, and writeToParcel and the CREATOR must keep the
 * same order.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import java.math.BigDecimal

@Serializable
class FinancialTransactionTax(
        val virtualLedgerId: String,
        val amount: BigMoney,
        val isin: String,

        @Contextual
        val taxPercentage: BigDecimal,

        @Contextual
        val tradeDate: DateTime,

        @Contextual
        val settlementDate: DateTime,

        val transactionId: String,
        val stockName: String
) : Parcelable {

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<FinancialTransactionTax> = object : Parcelable.Creator<FinancialTransactionTax> {

            // Four of the eight values are strings read with orEmpty, so a null written for any of
            // them comes back as an empty string. The three Serializable reads are cast to
            // non-null types and throw if the parcel held null.
            override fun createFromParcel(source: Parcel) =
                    FinancialTransactionTax(
                            source.readString().orEmpty(),
                            BigMoney.CREATOR.createFromParcel(source),
                            source.readString().orEmpty(),
                            source.readSerializable() as BigDecimal,
                            source.readSerializable() as DateTime,
                            source.readSerializable() as DateTime,
                            source.readString().orEmpty(),
                            source.readString().orEmpty()
                    )

            override fun newArray(size: Int) =
                    arrayOfNulls<FinancialTransactionTax>(size)

        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(virtualLedgerId)
        amount.writeToParcel(dest, flags)
        dest.writeString(isin)
        // taxPercentage goes through Java serialization like the dates, which keeps both the
        // unscaled value and the scale of the BigDecimal.
        dest.writeSerializable(taxPercentage)
        dest.writeSerializable(tradeDate)
        dest.writeSerializable(settlementDate)
        dest.writeString(transactionId)
        dest.writeString(stockName)
    }

}
