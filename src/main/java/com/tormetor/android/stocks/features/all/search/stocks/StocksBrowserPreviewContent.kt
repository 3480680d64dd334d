/*
 * Wraps a shared composable lambda in AppTheme so the browser preview renders with the app's
 * theme.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.AppTheme

private class StocksBrowserPreviewContent {
  @Composable
  operator fun invoke() {
    AppTheme(content = StocksBrowserScreenComposables.lambda9)
  }
}
