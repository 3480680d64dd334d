package com.tormetor.android.stocks.features.all.settings

import androidx.compose.runtime.Composable

/**
 * Forwards item and onClick to MenuItem unchanged, with no extra behavior.
 */
@Composable
fun MenuItemScope(
    item: SettingItem.MenuItem,
    onClick: (SettingItem.MenuItem) -> Unit,
) {
    MenuItem(item, onClick)
}
