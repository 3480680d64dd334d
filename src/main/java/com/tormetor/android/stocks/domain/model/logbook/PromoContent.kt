/*
 * Logbook content for a promotional cash correction, flagged through ReversibleContent as a
 * reversal or not.
 */
package com.tormetor.android.stocks.domain.model.logbook

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class PromoContent(
    val cashCorrection: CashCorrection,
    override val reversal: Boolean,
) : LogbookContent(), ReversibleContent
