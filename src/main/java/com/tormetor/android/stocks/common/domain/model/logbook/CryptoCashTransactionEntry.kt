/*
 * Logbook entry for the crypto_cash_deposit tag, carrying a CashCorpAction under the key content
 * and exposing it through both CashEntry and CashCorpActionHolder.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import com.tormetor.android.stocks.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Creation time relies on a contextual DateTime serializer supplied at runtime.
 */
@Serializable
@Parcelize
@SerialName("crypto_cash_deposit")
class CryptoCashTransactionEntry(
    @Contextual
    override val creationDate: DateTime,
    override val envelopId: String,
    @SerialName("content") override val cashCorpAction: CashCorpAction
) : LogbookEntry(), CashEntry, CashCorpActionHolder {
    /**
     * False marks the non-reversing side; the crypto_cash_redeem entry returns true.
     */
    override val isReversal: Boolean
        get() = false

    /**
     * Shared with the reversal entry, so the label alone does not show direction.
     */
    override val labelResId: Int?
        get() = R.string.user_account_logbook_label_crypto_cash_action
}
