/*
 * Moves the risk test pager to a given page. Page 0 is set directly with swiping disabled. Any
 * other page is reached by an animated fake drag: the pager is put into dragging state, its
 * velocity tracker is seeded with a synthetic down event, and a value animator then drives the
 * drag through its listeners.
 */
package com.tormetor.android.stocks.features.all.etf.risktest

import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.animation.AccelerateInterpolator
import onboarding.state.ViewAnimatorListener
import com.tormetor.android.stocks.ui.viewpager.NonSwipeableViewPager
import pager.FakeDragUpdateListener

class EtfRiskTestPagerScroller(private val fragment: EtfRiskTestFragment) : (Int) -> Unit {

    override fun invoke(toPage: Int) {
        val pager: NonSwipeableViewPager = fragment.binding.viewPager
        // On the first page (0) swiping is turned off and the pager jumps there without animation
        if (toPage == 0) {
            pager.isSwipeEnabled = false
            pager.setCurrentItemInternal(0, 0, false, false)
        } else {
            // Other pages are reached by an animated fake drag in the direction of the target page
            val isForward = pager.currentItem < toPage
            // The drag distance is the pager width minus the leading padding on the drag side,
            // e.g. width 1080 with paddingLeft 40 going forward animates 0 to 1040.
            val animator = ValueAnimator.ofInt(
                0,
                pager.width - if (isForward) pager.paddingLeft else pager.paddingRight,
            )
            animator.addListener(ViewAnimatorListener(pager, 1))
            animator.interpolator = AccelerateInterpolator()
            // This listener receives each animated value along with the direction, so it is the
            // part that actually moves the pager.
            animator.addUpdateListener(FakeDragUpdateListener(pager, isForward))
            val duration: Long = 300L
            animator.duration = duration
            // The drag state, start position, tracker and begin time are all set before start(),
            // so the first animation frame finds the pager already in a fake drag.
            pager.isFakeDragging = true
            pager.setScrollState(1)
            pager.initialMotionX = 0.0f
            val velocityTracker = pager.velocityTracker
            // A tracker left from an earlier drag is cleared rather than replaced, so old samples
            // cannot skew the new drag's velocity.
            if (velocityTracker == null) {
                pager.velocityTracker = VelocityTracker.obtain()
            } else {
                velocityTracker.clear()
            }
            val uptimeMillis = SystemClock.uptimeMillis()
            // The down event uses the same uptime as fakeDragBeginTime, giving the tracker a
            // starting point at x 0.
            val event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_DOWN, 0.0f, 0.0f, 0)
            pager.velocityTracker?.addMovement(event)
            // The event comes from the shared pool, and the tracker has already read it, so it can
            // go back to the pool here.
            event.recycle()
            pager.fakeDragBeginTime = uptimeMillis
            animator.start()
        }
    }
}
