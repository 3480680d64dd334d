/*
 * Composes StocksBrowserScreen for the view model given at construction.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import androidx.compose.runtime.Composable

private class StocksBrowserScreenHost(
  private val viewModel: StocksBrowserViewModel,
) {
  @Composable
  operator fun invoke() {
    StocksBrowserScreen(viewModel)
  }
}
