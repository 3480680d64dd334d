/*
 * Logbook entry reversing a cash corporate action, selected during polymorphic decoding by
 * cash_redeem, with its CashCorpAction payload read from content.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import com.tormetor.android.stocks.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
@Parcelize
@SerialName("cash_redeem")
class CashCorporateActionReversalEntry(
    @Contextual override val creationDate: DateTime,
    override val envelopId: String,
    @SerialName("content") override val cashCorpAction: CashCorpAction
) : LogbookEntry(), CashCorpActionHolder {

    /**
     * Always true; unlike the asset entries, neither cash entry implements DividendSource.
     */
    override val isReversal get() = true
    override val labelResId: Int get() = R.string.user_account_logbook_label_cash_corporate_action_redeem
}
