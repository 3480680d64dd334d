/*
 * Captures the items, navigator and click handler, so that invoking the object renders the
 * AppThemeScreen composable with them.
 */
package com.tormetor.android.stocks.features.all.settings.apptheme

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.Navigator

private class AppThemeScreenUpdateScope(
    private val items: List<AppThemeItem>,
    private val navigator: Navigator,
    private val onAppThemeClick: (AppThemeItem) -> Unit
) {
    @Composable
    operator fun invoke() {
        AppThemeScreen(items, navigator, onAppThemeClick)
    }
}
