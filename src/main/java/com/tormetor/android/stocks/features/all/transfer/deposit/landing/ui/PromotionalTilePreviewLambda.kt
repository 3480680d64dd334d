/*
 * Singleton composable that renders the two tiles from PromotionalItemSingletonLambda inside
 * BuxTheme, so the theme's values apply to them.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

private object PromotionalTilePreviewLambda {
    @Composable
    operator fun invoke() {
        BuxTheme { PromotionalItemSingletonLambda() }
    }
}
