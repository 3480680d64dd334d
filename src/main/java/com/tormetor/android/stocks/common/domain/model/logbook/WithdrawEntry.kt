/*
 * Wraps a Withdraw, read from the "content" key, as the logbook record typed "account.withdraw"
 * and labelled with the withdrawal string.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import androidx.annotation.StringRes
import com.tormetor.android.stocks.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Parcelize
@Serializable
@SerialName("account.withdraw")
data class WithdrawEntry(
    @Contextual override val creationDate: DateTime,
    override val envelopId: String,
    @SerialName("content") val withdraw: Withdraw,
) : LogbookEntry() {

    @get:StringRes
    override val labelResId: Int?
        get() = R.string.user_account_logbook_label_withdrawal
}
