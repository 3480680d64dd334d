/*
 * Makes a stretch of text tappable: a tap runs the given callback, and the text is drawn without
 * the usual link underline.
 */
package com.tormetor.android.stocks.features.all.etf.risktest

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CallbackClickableSpan(
  private val callback: () -> Unit,
) : ClickableSpan() {

  override fun onClick(widget: View) {
    callback()

  }

  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    ds.isUnderlineText = false
  }
}
