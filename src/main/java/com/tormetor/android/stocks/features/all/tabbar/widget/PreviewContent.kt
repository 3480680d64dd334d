/*
 * When invoked, composes AccountActionComposables.accountActionComposable inside BuxTheme; it
 * takes no inputs.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.runtime.Composable

import com.tormetor.android.stocks.ui.theme.BuxTheme

class PreviewContent {
    @Composable
    operator fun invoke() {
        BuxTheme {
            AccountActionComposables.accountActionComposable()
        }
    }
}
