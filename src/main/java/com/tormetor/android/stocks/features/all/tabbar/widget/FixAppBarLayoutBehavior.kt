/*
 * Makes the Material app bar behavior halt a fling-driven nested scroll once the bar reaches an
 * edge. Both nested-scroll callbacks let the parent move the bar first, then check the edge:
 * pre-scroll with the full dy, post-scroll with the leftover dyUnconsumed.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild2
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

class FixAppBarLayoutBehavior(context: Context, attrs: AttributeSet) : AppBarLayout.Behavior(context, attrs) {

    init {
        setDragCallback(TabBarAppBarBehavior())
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )
        // Called after super so the offset read inside reflects this step's movement.
        stopFlingAtEdge(dyUnconsumed, child, target, type)
    }

    // Stops a fling once the app bar is fully expanded or fully collapsed.
    fun stopFlingAtEdge(dy: Int, child: AppBarLayout, target: View, type: Int) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            // The offset is 0 when fully expanded and -totalScrollRange when fully collapsed.
            val currentOffset = topAndBottomOffset
            // Example: with totalScrollRange 200, offset -200 and dy 30, the bar cannot collapse
            // further, so the fling stops; dy -30 at offset 0 likewise stops it.
            if ((dy < 0 && currentOffset == 0) || (dy > 0 && currentOffset == -child.totalScrollRange)) {
                // Only targets implementing NestedScrollingChild2 accept a typed stop; other
                // targets keep flinging.
                if (target is NestedScrollingChild2) target.stopNestedScroll(
                    ViewCompat.TYPE_NON_TOUCH
                )
            }
        }
    }
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        stopFlingAtEdge(dy, child, target, type)
    }
}
