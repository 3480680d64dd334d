/*
 * Renders SearchBar with an empty query, clear and change handlers that do nothing, and the
 * SearchBarLambda3 hint.
 */
package com.tormetor.android.stocks.ui.search.bar

import androidx.compose.runtime.Composable

internal object SearchBarLambda5 {
  val `lambda-5`: @Composable () -> Unit = {
    SearchBar(
        query = "",
        onQueryChange = SearchBarLambda5OnValueChange.invoke,
        onClear = SearchBarLambda5OnClose.invoke,
        hint = SearchBarLambda3.`lambda-3`
    )
  }
}
