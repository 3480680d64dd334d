/*
 * Parcelable snapshot of a watchlist's securities and display mode; @Parcelize generates its
 * Parcelable implementation from the constructor properties.
 */
package com.tormetor.android.stocks.features.all.appwidget.watchlist

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.features.all.common.stock.SecurityDisplayMode
import kotlinx.parcelize.Parcelize

@Parcelize
data class WatchlistWidgetData(
    val positions: List<Security>,
    val displayMode: SecurityDisplayMode,
) : Parcelable
