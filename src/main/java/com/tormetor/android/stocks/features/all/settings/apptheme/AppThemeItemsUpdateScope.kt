/*
 * Holds the item list and click handler, so that invoking the object renders the AppThemeItems
 * composable with them.
 */
package com.tormetor.android.stocks.features.all.settings.apptheme

import androidx.compose.runtime.Composable

private class AppThemeItemsUpdateScope(
    private val items: List<AppThemeItem>,
    private val onItemClick: (AppThemeItem) -> Unit
) {
    @Composable
    operator fun invoke() {
        AppThemeItems(items, onItemClick)
    }
}
