/*
 * Models the logbook record with the polymorphic type name "promo_rollback". Its cash correction
 * is read from the "content" key, it always reports itself as a credit, and it shows the
 * promo-rollback label.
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
@SerialName("promo_rollback")
data class PromoRollbackEntry(
    @Contextual override val creationDate: DateTime,
    override val envelopId: String,
    @SerialName("content") override val cashCorrection: CashCorrection,
) : LogbookEntry(), FeeEntry {

    override val isCredit: Boolean
        get() = true

    @get:StringRes
    override val labelResId: Int?
        get() = R.string.user_account_logbook_label_promo_rollback
}
