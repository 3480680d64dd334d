package com.tormetor.android.stocks.features.all.watchlist

import androidx.compose.material.DismissDirection
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.g2_2

/**
 * Same threshold for every swipe direction; the direction argument does not change the result.
 */
internal object WatchlistItemDismissStateLambda : (DismissDirection) -> ThresholdConfig {

    override fun invoke(direction: DismissDirection): ThresholdConfig = g2_2()
}
