/*
 * IDE preview that renders WatchlistPriceAlertsBlockContent inside BuxTheme, using the bare
 * Modifier and an empty click handler so nothing happens when the block is tapped.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.ui.theme.BuxTheme

@Preview
@Composable
private fun WatchlistPriceAlertsBlockPreview() {
    BuxTheme(dynamicColor = true) {
        WatchlistPriceAlertsBlockContent(
            openAlertsModifier = Modifier,
            onOpenAlerts = {},
        )
    }
}
