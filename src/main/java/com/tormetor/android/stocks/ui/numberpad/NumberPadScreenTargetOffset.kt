/*
 * Exit offset that returns the full height, so the keypad slides fully below its resting place.
 */
package com.tormetor.android.stocks.ui.numberpad

internal object NumberPadScreenTargetOffset : kotlin.Function1<Int, Int> {
  public override fun invoke(fullHeight: Int): Int = fullHeight
}
