/*
 * Top bar content for the browser header, which shows a navigation icon that calls the back
 * callback when clicked.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.appbar.HeaderState
import com.tormetor.android.stocks.ui.appbar.NavIcon

private class StocksBrowserTopBar(
  private val onBackClick: () -> Unit,
) {
  @Composable
  operator fun invoke(state: HeaderState) {
    NavIcon(onClick = onBackClick)
  }
}
