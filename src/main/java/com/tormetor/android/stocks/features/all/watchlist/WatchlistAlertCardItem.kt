/*
 * Wraps the price alerts card as a lazy list item: invoking it inside a LazyItemScope draws
 * PriceAlertsCard with small vertical padding and sends taps to the stored click callback.
 */
package com.tormetor.android.stocks.features.all.watchlist

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.tormetor.android.stocks.features.all.alert.list.ui.PriceAlertsCard
import com.tormetor.android.stocks.ui.theme.Dimens

internal class WatchlistAlertCardItem(
    private val onAlertCardClick: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        PriceAlertsCard(
            onClick = onAlertCardClick,
            modifier = Modifier.padding(vertical = Dimens.spacingSmall),
        )
    }
}
