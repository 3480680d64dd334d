/*
 * Renders the theme items. On a click it first hands the item to the screen's handler and then
 * applies that item's night mode to the whole app.
 */
package com.tormetor.android.stocks.features.all.settings.apptheme

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composable
import theme.toNightMode

private class AppThemeScreenContent(
    private val items: List<AppThemeItem>,
    private val onAppThemeClick: (AppThemeItem) -> Unit
) {
    @Composable
    operator fun invoke(it: v0_2) {
        AppThemeItems(items) { theme ->
            onAppThemeClick(theme)
            // setDefaultNightMode applies to every AppCompat activity and recreates the started
            // ones, so the new theme shows at once.
            AppCompatDelegate.setDefaultNightMode(theme.appTheme.toNightMode())
        }
    }
}
