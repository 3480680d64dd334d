package com.tormetor.android.stocks.ui.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import g3.ViewPager

class NonSwipeableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs){

    /**
     * Touches are neither intercepted nor consumed, so swiping can never change the page.
     */
    override fun onInterceptTouchEvent(event: MotionEvent) = false
    override fun onTouchEvent(event: MotionEvent) = false

}
