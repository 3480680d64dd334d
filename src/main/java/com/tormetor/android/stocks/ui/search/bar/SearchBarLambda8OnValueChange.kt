/*
 * Supplies the query-change handler for SearchBarLambda8, which ignores the string.
 */
package com.tormetor.android.stocks.ui.search.bar

internal object SearchBarLambda8OnValueChange {
  val invoke: (String) -> Unit get() =       {}
}
