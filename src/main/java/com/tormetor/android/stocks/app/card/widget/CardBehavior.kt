/*
 * Extends the Material bottom sheet behavior so that a card hosting a NestedScrollView can be
 * dismissed or collapsed by flinging its content past the top. onNestedPreFling simulates
 * negative-velocity flings with an OverScroller: if the content is already at the top it may
 * request dismissal at once, otherwise it arms dismissArmed when the fling would reach the top.
 * onNestedScroll then collapses an expanded sheet once armed content hits the top, and
 * onStopNestedScroll requests dismissal when the sheet sits low enough. Dismiss requests go to the
 * callback given to addBottomSheetCallback.
 */
package com.tormetor.android.stocks.app.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.roundToInt

class CardBehavior<V> constructor(private val context: Context, attrs: AttributeSet) : BottomSheetBehavior<V>(context, attrs) where V : View {

    private val scroller = OverScroller(context)
    private var dismissCallback: DismissCallback? = null
    private var dismissArmed = false

    /**
     * True for a negative fling faster than 1500 dp per second, or when the sheet's top is below
     * the peek line and top minus the last simulated finalY passes half the peek height; e.g.
     * parent 2000, peek 400: top must exceed 1600 and the projection 1800.
     */
    private fun shouldDismiss(parent: CoordinatorLayout, child: V, yVelocity: Float): Boolean {
        if (-yVelocity > context.resources.displayMetrics.density * 1500f) { // yVelocity is negative
            return true
        }

        // Calculate bottom position if fling ends now:
        val parentHeight = parent.height
        val targetBottomY = child.top - scroller.finalY
        return child.top > parentHeight - peekHeight && targetBottomY > parentHeight - peekHeight / 2
    }

    private fun stopNestedScrollIfNeeded(dy: Int, type: Int, target: View?) {
        if (target is NestedScrollView && type == ViewCompat.TYPE_NON_TOUCH) {
            val child = target.getChildAt(0) ?: return
            // Largest possible scrollY, e.g. content 1500 minus viewport 600 gives 900.
            val childScrollYUntilEnd = child.height - target.height
            val scrollY = target.getScrollY()
            // Stops a non-touch scroll only once the content sits at its edge in the direction it
            // is moving.
            val atBoundAndNoMoreNestedScroll = (dy < 0 && scrollY == 0) || (dy > 0 && scrollY == childScrollYUntilEnd)
            if (atBoundAndNoMoreNestedScroll) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH)
            }
        }
    }

    override fun addBottomSheetCallback(callback: BottomSheetCallback) {
        super.addBottomSheetCallback(callback)
        // Throws ClassCastException for any other callback type; only the most recently added
        // callback receives dismiss requests.
        dismissCallback = callback as DismissCallback
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (target !is NestedScrollView) {
            return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
        }

        // Every fling on a NestedScrollView starts disarmed; only the branch below can arm it.
        dismissArmed = false

        if (velocityY < 0) { // flung upwards
            if (target.scrollY != 0) { // not at top?
                // find where the scroll action would end up:
                scroller.abortAnimation()
                // Unbounded fling from 0 run only to read finalY, the distance the content would
                // travel; nothing is animated.
                scroller.fling(
                    0,
                    0,
                    0,
                    velocityY.roundToInt(),
                    0,
                    0,
                    Integer.MIN_VALUE,
                    Integer.MAX_VALUE,
                    0,
                    0
                )

                // E.g. scrollY 300 and finalY -450 give -150, so the content would pass its top.
                if (target.scrollY + scroller.finalY <= 0) { // would end up at top => arm dismiss
                    dismissArmed = true
                }
            } else { // scroll view is at top => dismiss the card if needed
                if (shouldDismiss(coordinatorLayout, child, velocityY)) {
                    // Returning true consumes the fling, so the base behavior never settles the
                    // sheet for it.
                    ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH)
                    dismissCallback?.onDismissRequest()
                    return true
                }
            }
        }

        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
    }


    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        stopNestedScrollIfNeeded(dy, type, target)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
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
        stopNestedScrollIfNeeded(dyUnconsumed, type, target)
        // Edge stopping above applies to every target; the rest runs only for an armed
        // NestedScrollView.
        if (target !is NestedScrollView || !dismissArmed) {
            return
        }
        // Content moving down can no longer end this fling at the top.
        if (dyConsumed > 0) { // scrolling down, disarm dismiss
            dismissArmed = false
            return
        }

        // Collapses rather than dismisses: an expanded sheet drops to its peek height when armed
        // content reaches the top.
        if (target.scrollY == 0 && dismissArmed && state == STATE_EXPANDED) {
            state = STATE_COLLAPSED
            dismissArmed = false
        }
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        val consumed =
            super.onStartNestedScroll(
                coordinatorLayout,
                child,
                directTargetChild,
                target,
                axes,
                type
            )
        // Claims nested scrolls from any NestedScrollView even when the base behavior declines, so
        // the pre-fling and scroll hooks receive its events.
        return target is NestedScrollView || consumed
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        type: Int
    ) {
        // Zero velocity leaves only the position test; returning early skips the base behavior's
        // stop handling.
        if (shouldDismiss(coordinatorLayout, child, 0F)) {
            dismissCallback?.onDismissRequest()
            return
        }

        super.onStopNestedScroll(coordinatorLayout, child, target, type)
    }

    /**
     * Required type for addBottomSheetCallback; onDismissRequest is called when a dismiss is
     * detected instead of a state change.
     */
    abstract class DismissCallback : BottomSheetCallback() {

        abstract fun onDismissRequest()
    }

    companion object Companion {
        fun <V : View> from(view: V): CardBehavior<V> {
            // Throws if the layout params are not CoordinatorLayout params or the behavior is null
            // or not a CardBehavior; the generic cast is unchecked.
            return (view.layoutParams as CoordinatorLayout.LayoutParams).behavior as CardBehavior<V>
        }
    }
}
