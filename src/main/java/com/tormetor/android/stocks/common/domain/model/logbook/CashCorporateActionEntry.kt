/*
 * Logbook entry for a cash corporate action deposit, decoded polymorphically by the type name
 * cash_deposit, with its CashCorpAction payload under content.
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
@SerialName("cash_deposit")
class CashCorporateActionEntry(
    @Contextual override val creationDate: DateTime,
    override val envelopId: String,
    @SerialName("content") override val cashCorpAction: CashCorpAction
) : LogbookEntry(), CashCorpActionHolder {

    /**
     * Always false; only this flag and the label separate it from the cash_redeem entry.
     */
    override val isReversal get() = false
    override val labelResId: Int get() = R.string.user_account_logbook_label_cash_corporate_action_deposit
}
