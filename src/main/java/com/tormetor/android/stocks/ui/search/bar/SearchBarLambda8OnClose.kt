/*
 * Supplies the clear handler passed by SearchBarLambda8, which does nothing.
 */
package com.tormetor.android.stocks.ui.search.bar

internal object SearchBarLambda8OnClose {
  val invoke: () -> Unit get() =       {}
}
