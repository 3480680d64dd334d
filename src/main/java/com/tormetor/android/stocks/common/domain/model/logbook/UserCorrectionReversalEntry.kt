/*
 * Models the "from_user_correction" logbook record, the credit counterpart of UserCorrectionEntry,
 * with the same fields and the same cash label.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import kotlinx.serialization.SerialName

import androidx.annotation.StringRes
import com.tormetor.android.stocks.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import org.joda.time.DateTime

@Parcelize
@kotlinx.serialization.Serializable
@SerialName("from_user_correction")
data class UserCorrectionReversalEntry(
    @Contextual override val creationDate: DateTime,
    override val envelopId: String,
    @SerialName("content") override val cashCorrection: CashCorrection,
) : LogbookEntry(), TransferEntry {

    override val isCredit: Boolean
        get() = true

    @get:StringRes
    override val labelResId: Int?
        get() = R.string.user_account_logbook_label_cash
}
