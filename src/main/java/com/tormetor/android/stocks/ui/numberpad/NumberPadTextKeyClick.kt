/*
 * Zero-argument click handler that keeps one key string and passes it to onClick when invoked.
 */
package com.tormetor.android.stocks.ui.numberpad

internal class NumberPadTextKeyClick(
    private val onClick: Function1<String, Unit>,
    private val key: String,
) : kotlin.Function0<Unit> {
  public override fun invoke() {
    onClick(key)
  }
}
