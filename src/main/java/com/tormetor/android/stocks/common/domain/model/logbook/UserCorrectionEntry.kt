/*
 * Models the "to_user_correction" logbook record, whose cash correction is read from the "content"
 * key. It uses the cash label, the same one as UserCorrectionReversalEntry.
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
@SerialName("to_user_correction")
data class UserCorrectionEntry(
    @Contextual override val creationDate: DateTime,
    override val envelopId: String,
    @SerialName("content") override val cashCorrection: CashCorrection,
): LogbookEntry(), TransferEntry {

    /**
     * This is the only sign difference from UserCorrectionReversalEntry, which has the same fields
     * and reports true here.
     */
    override val isCredit: Boolean
        get() = false

    @get:StringRes
    override val labelResId: Int?
        get() = R.string.user_account_logbook_label_cash
}
