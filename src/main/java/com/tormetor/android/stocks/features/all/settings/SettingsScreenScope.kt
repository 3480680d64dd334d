/*
 * Passes the section list, the navigator and the item click handler unchanged to SettingsScreen,
 * adding nothing of its own.
 */
package com.tormetor.android.stocks.features.all.settings

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.Navigator

@Composable
fun SettingsScreenScope(
    settingItems: List<SettingsSection>,
    navigator: Navigator,
    onSettingItemClick: (SettingItem.MenuItem) -> Unit,
) {
    SettingsScreen(settingItems, navigator, onSettingItemClick)
}
