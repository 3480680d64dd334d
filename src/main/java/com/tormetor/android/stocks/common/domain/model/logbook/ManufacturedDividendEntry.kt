/*
 * Logbook entry for a manufactured dividend, with its Dividend under the serialized key content,
 * marked as not a deduction. It is parceled as the date, then the envelope id, then the dividend's
 * own fields, all in one Parcel.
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
@SerialName("manufactured_dividend")
data class ManufacturedDividendEntry(
    override val creationDate: @Contextual DateTime,
    override val envelopId: String,
    @SerialName("content") override val dividend: Dividend
) : LogbookEntry(), DividendHolder {

    override val isDeduction: Boolean
        get() = false
    override val labelResId: Int
        get() = R.string.user_account_logbook_label_manufactured_dividend

    /**
     * Fields go out in a fixed order with nothing between them to mark where each one starts, so a
     * reader of this Parcel must take the date, the id and the dividend fields in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(creationDate)
        writeString(envelopId)
        dividend.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ManufacturedDividendEntry> = LogbookEntryCreator(17)
    }
}
