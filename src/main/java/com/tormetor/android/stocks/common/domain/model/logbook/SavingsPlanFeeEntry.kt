/*
 * Wraps a SavingsPlanFee, read from the "content" key, as the logbook record typed
 * "auto_invest_fee". It always reports itself as a credit and shows the auto-invest label.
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
@SerialName("auto_invest_fee")
class SavingsPlanFeeEntry(
    @Contextual override val creationDate: DateTime,
    override val envelopId: String,
    @SerialName("content") val savingsPlanFee: SavingsPlanFee,
) : LogbookEntry(), DividendSource {

    override val isCredit: Boolean
        get() = true

    @get:StringRes
    override val labelResId: Int?
        get() = R.string.user_account_logbook_label_auto_invest
}
