/*
 * Renders SearchBar with the non-empty query Some query, handlers that do nothing, and the
 * SearchBarLambda6 hint.
 */
package com.tormetor.android.stocks.ui.search.bar

import androidx.compose.runtime.Composable

internal object SearchBarLambda8 {
  val `lambda-8`: @Composable () -> Unit = {
    SearchBar(
        query = "Some query",
        onQueryChange = SearchBarLambda8OnValueChange.invoke,
        onClear = SearchBarLambda8OnClose.invoke,
        hint = SearchBarLambda6.`lambda-6`
    )
  }
}
