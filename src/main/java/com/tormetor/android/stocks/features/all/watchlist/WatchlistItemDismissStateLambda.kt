/*
 * Supplies the swipe-to-dismiss threshold for watchlist rows through Material's experimental
 * dismiss API.
 */
package com.tormetor.android.stocks.features.all.watchlist

import androidx.compose.material.DismissDirection
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold

@OptIn(ExperimentalMaterialApi::class)
internal object WatchlistItemDismissStateLambda : (DismissDirection) -> ThresholdConfig {

    /**
     * Returns the same 0.5 fraction for every direction, so a swipe either way must cover half the
     * distance between anchors before the row dismisses.
     */
    override fun invoke(direction: DismissDirection): ThresholdConfig = FractionalThreshold(0.5f)
}
