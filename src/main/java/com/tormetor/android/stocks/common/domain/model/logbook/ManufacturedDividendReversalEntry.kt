/*
 * Logbook entry for the reversal of a manufactured dividend, with its Dividend under content. It
 * has the same fields and parcel layout as ManufacturedDividendEntry, but it counts as a deduction
 * and shows its own label.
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
@SerialName("manufactured_dividend_reversal")
data class ManufacturedDividendReversalEntry(
    override val creationDate: @Contextual DateTime,
    override val envelopId: String,
    @SerialName("content") override val dividend: Dividend
) : LogbookEntry(), DividendHolder {

    /**
     * True here, while ManufacturedDividendEntry returns false; the two classes differ in this
     * flag, the label and the serial name.
     */
    override val isDeduction: Boolean
        get() = true
    override val labelResId: Int
        get() = R.string.user_account_logbook_label_manufactured_dividend_reversal

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(creationDate)
        writeString(envelopId)
        dividend.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ManufacturedDividendReversalEntry> = LogbookEntryCreator(18)
    }
}
