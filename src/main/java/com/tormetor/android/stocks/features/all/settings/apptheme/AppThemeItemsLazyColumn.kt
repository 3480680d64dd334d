/*
 * Fills a lazy list with one row per theme item. The object is used as a function on
 * LazyListScope, and each row's click reports the item that row belongs to.
 */
package com.tormetor.android.stocks.features.all.settings.apptheme

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens

private class AppThemeItemsLazyColumn(
    private val items: List<AppThemeItem>,
    private val onItemClick: (AppThemeItem) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // Rows are keyed by theme, so Compose can keep each row's state when the list changes. No
        // two items may share a theme, because duplicate keys make the lazy list throw.
        lazyColumn.items(items, key = { it.appTheme }) { item ->
            AppThemeItem(
                item,
                onItemClick = {
                    onItemClick(item)
                },
                modifier = Modifier.padding(
                    horizontal = Dimens.spacingLarge,
                    vertical = Dimens.spacingMedium
                )
            )
        }
    }
}
