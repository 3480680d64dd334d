/*
 * Wraps a FinancialTransactionTax as a logbook entry whose serial type name is "cash_tax_refund"
 * and whose content sits under the "content" key. Parcelling writes the date, the envelope id and
 * the nested tax record inline, and the CREATOR reads them back in that order.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.R
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
@SerialName("cash_tax_refund")
class FTTEntry(
        @Contextual
        override val creationDate: DateTime,
        override val envelopId: String,
        @SerialName("content") val financialTransactionTax: FinancialTransactionTax
) : LogbookEntry() {

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<FTTEntry> = object : Parcelable.Creator<FTTEntry> {

            override fun createFromParcel(source: Parcel) =
                    FTTEntry(source.readSerializable() as DateTime, source.readString().orEmpty(), FinancialTransactionTax.CREATOR.createFromParcel(source))

            override fun newArray(size: Int) =
                    arrayOfNulls<FTTEntry>(size)

        }

    }

    /**
     * Maps envelopId onto the overridden envelopeId. Unlike the two dividend entries, this entry
     * does not override isReversal, so the supertype decides it.
     */
    override val envelopeId
        get() = envelopId


    override val labelResId
        get() = R.string.user_account_logbook_label_financial_transaction_tax

    override fun describeContents() = 0

    /**
     * The write order must stay the same as the read order in createFromParcel above.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(creationDate)
        dest.writeString(envelopId)
        financialTransactionTax.writeToParcel(dest, flags)
    }

}
