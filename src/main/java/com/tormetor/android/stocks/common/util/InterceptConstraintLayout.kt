/*
 * A ConstraintLayout that intercepts every touch event, so its children never receive touches and
 * the layout's own onTouchEvent handles them all.
 */
package com.tormetor.android.stocks.common.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class InterceptConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
  : ConstraintLayout(context, attrs, defStyle) {

  override fun onInterceptTouchEvent(event: MotionEvent?) = true

}
