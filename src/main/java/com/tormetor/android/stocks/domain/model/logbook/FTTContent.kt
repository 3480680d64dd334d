/*
 * Wraps a FinancialTransactionTax as logbook content, and CREATOR rebuilds the tax from the fields
 * that writeToParcel wrote.
 */
package com.tormetor.android.stocks.domain.model.logbook

import android.os.Parcel
import android.os.Parcelable

class FTTContent(
    val financialTransactionTax: FinancialTransactionTax,
) : LogbookContent() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing else is written, so CREATOR reads only the tax.
        financialTransactionTax.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FTTContent> =
            object : Parcelable.Creator<FTTContent> {
                override fun createFromParcel(source: Parcel) =
                    FTTContent(
                        FinancialTransactionTax.CREATOR.createFromParcel(source),
                    )

                override fun newArray(size: Int) =
                    arrayOfNulls<FTTContent>(size)
            }
    }
}
