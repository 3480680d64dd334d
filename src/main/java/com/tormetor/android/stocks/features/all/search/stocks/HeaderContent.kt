/*
 * Composes a Header showing the text given at construction.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import androidx.compose.runtime.Composable

private class HeaderContent(
  private val text: String,
) {
  @Composable
  operator fun invoke() {
    Header(text = text)
  }
}
