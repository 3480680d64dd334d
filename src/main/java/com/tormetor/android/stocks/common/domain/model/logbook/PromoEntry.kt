/*
 * Logbook entry for a promotion, carrying a CashCorrection under content and implementing
 * FeeEntry. It is not a deduction, and it is parceled as the date, the envelope id, then the
 * correction's fields.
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
@SerialName("promo")
data class PromoEntry(
    override val creationDate: @Contextual DateTime,
    override val envelopId: String,
    @SerialName("content") override val cashCorrection: CashCorrection
) : LogbookEntry(), FeeEntry {

    /**
     * False, while MonthlyFeeEntry returns true, so this flag rather than the type tells the two
     * entries apart.
     */
    override val isDeduction: Boolean
        get() = false
    override val labelResId: Int
        get() = R.string.user_account_logbook_label_promo

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(creationDate)
        writeString(envelopId)
        cashCorrection.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {

        /**
         * Each class here passes LogbookEntryCreator a different number, from 16 to 22.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PromoEntry> = LogbookEntryCreator(22)
    }
}
