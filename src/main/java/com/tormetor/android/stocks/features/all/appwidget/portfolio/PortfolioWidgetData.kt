/*
 * Parcelable bundle of what a portfolio widget shows: the positions, the display mode, a details
 * flag and two money totals, either of which may be null.
 */
package com.tormetor.android.stocks.features.all.appwidget.portfolio

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.position.SecurityPosition
import com.tormetor.android.stocks.features.all.common.stock.SecurityDisplayMode
import kotlinx.parcelize.Parcelize

@Parcelize
data class PortfolioWidgetData(
    val positions: List<SecurityPosition>,
    val displayMode: SecurityDisplayMode,
    val showDetails: Boolean,
    val totalAccount: BigMoney?,
    val allTimeValue: BigMoney?
) : Parcelable
