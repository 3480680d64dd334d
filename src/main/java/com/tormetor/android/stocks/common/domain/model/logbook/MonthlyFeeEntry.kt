/*
 * Logbook entry for a monthly fee, serialized under the discriminator monthly.fee with its
 * MonthlyFee under content. It counts as a deduction and shows the monthly fee label. It is
 * parceled as the date, the envelope id, then the fee amount.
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
@SerialName("monthly.fee")
data class MonthlyFeeEntry(
    override val creationDate: @Contextual DateTime,
    override val envelopId: String,
    @SerialName("content") val monthlyFee: MonthlyFee
) : LogbookEntry(), DividendSource {

    /**
     * Always true; among these entries, only this one implements DividendSource.
     */
    override val isDeduction: Boolean
        get() = true
    override val labelResId: Int
        get() = R.string.user_account_logbook_label_monthly_fee

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(creationDate)
        writeString(envelopId)
        // Nests MonthlyFee's fields, which are just the BigMoney amount, directly after the
        // envelope id.
        monthlyFee.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MonthlyFeeEntry> = LogbookEntryCreator(20)
    }
}
