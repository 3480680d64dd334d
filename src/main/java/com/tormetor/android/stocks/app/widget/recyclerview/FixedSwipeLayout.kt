/*
 * Skips layout passes while the swipe row is opening or open, so a relayout cannot disturb it; the
 * listener added in init flips the flag, and onLayout reads it.
 */
package com.tormetor.android.stocks.app.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import x6.b_2
import x6.c_2

internal class FixedSwipeLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : c_2(context, attrs, defStyleAttr) {

  private var allowLayout = true

  init {
    addSwipeListener(object : b_2() {
      override fun onClose(layout: c_2?) {
        super.onClose(layout)
        allowLayout = true
      }

      override fun onStartOpen(layout: c_2?) {
        super.onStartOpen(layout)
        allowLayout = false
      }
    })
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    // Bounds that changed are still laid out, even while the row is open.
    if (changed || allowLayout) {
      super.onLayout(changed, left, top, right, bottom)
    }
  }
}
