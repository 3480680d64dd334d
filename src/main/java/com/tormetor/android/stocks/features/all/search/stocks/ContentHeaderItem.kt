/*
 * Adds a single item to a lazy list, whose content is a shared composable lambda.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import androidx.compose.foundation.lazy.LazyListScope

private object ContentHeaderItem : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    scope.item(content = StocksBrowserScreenComposables.lambda1)
  }
}
