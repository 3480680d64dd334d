/*
 * Logbook entry for an account deposit, selected by the type tag account.deposit, with its Deposit
 * details read from the key content.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import com.tormetor.android.stocks.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Being a data class, two entries with equal fields compare equal.
 */
@Serializable
@Parcelize
@SerialName("account.deposit")
data class DepositEntry(
    @Contextual
    override val creationDate: DateTime,
    override val envelopId: String,
    @SerialName("content") val deposit: Deposit
) : LogbookEntry() {
    /**
     * Overrides only the label; unlike the crypto entries, no isReversal override appears here.
     */
    override val labelResId: Int?
        get() = R.string.user_account_logbook_label_deposit
}
