/*
 * Supplies the clear handler passed by SearchBarLambda5, which does nothing.
 */
package com.tormetor.android.stocks.ui.search.bar

internal object SearchBarLambda5OnClose {
  val invoke: () -> Unit get() =       {}
}
