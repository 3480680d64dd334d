package com.tormetor.android.stocks.ui.numberpad

/**
 * Enter offset equal to the keypad's full height, so the slide starts just below its final place.
 */
internal object NumberPadScreenInitialOffset : kotlin.Function1<Int, Int> {
  public override fun invoke(fullHeight: Int): Int = fullHeight
}
