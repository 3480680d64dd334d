/*
 * ViewPager that ignores all touch, so pages change only from code, and that can stop a running
 * fake drag.
 */
package com.tormetor.android.stocks.ui.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs){

    /**
     * Touches go to children and parents instead.
     */
    override fun onInterceptTouchEvent(event: MotionEvent) = false
    override fun onTouchEvent(event: MotionEvent) = false

    /** Ends the fake drag that an animated page change runs. */
    fun finishPageAnimation() {
        if (isFakeDragging) endFakeDrag()
    }

}
