/*
 * Supplies the query-change handler for SearchBarLambda5, which ignores the string.
 */
package com.tormetor.android.stocks.ui.search.bar

internal object SearchBarLambda5OnValueChange {
  val invoke: (String) -> Unit get() =       {}
}
