/*
 * Key handler that takes the pressed key string and discards it.
 */
package com.tormetor.android.stocks.ui.numberpad

internal object NumberPadPreviewOnValueChange : kotlin.Function1<String, Unit> {
  public override fun invoke(key: String) {
  }
}
