/*
 * Logbook content for a user cash correction, shaped like PromoContent and told apart only by its
 * class.
 */
package com.tormetor.android.stocks.domain.model.logbook

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class UserCorrectionContent(
    val cashCorrection: CashCorrection,
    override val reversal: Boolean
) : LogbookContent(), ReversibleContent
