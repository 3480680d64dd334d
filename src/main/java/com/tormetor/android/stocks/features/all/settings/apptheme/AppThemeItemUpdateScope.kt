/*
 * Bundles one item, its click callback and a modifier, so that invoking the object renders the
 * AppThemeItem composable with exactly those three values.
 */
package com.tormetor.android.stocks.features.all.settings.apptheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class AppThemeItemUpdateScope(
    private val item: AppThemeItem,
    private val onItemClick: () -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        AppThemeItem(item, onItemClick, modifier)
    }
}
