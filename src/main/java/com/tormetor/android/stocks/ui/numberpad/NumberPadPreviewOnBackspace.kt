/*
 * Backspace handler whose invoke does nothing, so pressing delete has no effect.
 */
package com.tormetor.android.stocks.ui.numberpad

internal object NumberPadPreviewOnBackspace : kotlin.Function0<Unit> {
  public override fun invoke() {
  }
}
