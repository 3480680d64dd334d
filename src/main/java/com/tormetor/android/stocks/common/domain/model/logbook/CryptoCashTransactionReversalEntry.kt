/*
 * Logbook entry for the crypto_cash_redeem tag, identical in shape to CryptoCashTransactionEntry;
 * only the tag and isReversal differ between them.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import com.tormetor.android.stocks.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * CashCorpAction comes from the key content, like its deposit-tagged counterpart.
 */
@Serializable
@Parcelize
@SerialName("crypto_cash_redeem")
class CryptoCashTransactionReversalEntry(
    @Contextual
    override val creationDate: DateTime,
    override val envelopId: String,
    @SerialName("content") override val cashCorpAction: CashCorpAction
) : LogbookEntry(), CashEntry, CashCorpActionHolder {
    /**
     * True flags this cash action as a reversal.
     */
    override val isReversal: Boolean
        get() = true

    /**
     * Same label as the non-reversal cash entry.
     */
    override val labelResId: Int?
        get() = R.string.user_account_logbook_label_crypto_cash_action
}
