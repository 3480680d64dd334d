/*
 * Routes animation end and cancel events to either a holder or a view pager, chosen by mode.
 */
package onboarding.state

import android.animation.Animator
import com.tormetor.android.stocks.ui.viewpager.NonSwipeableViewPager

// Mode 0 notifies a ReminderSetupAnimationHolder; any other mode drives a NonSwipeableViewPager.
class ViewAnimatorListener(private val target: Any, private val mode: Int) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        when (mode) {
            0 -> {
            }
            else -> {
            }
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (mode) {
            // The target is cast according to mode, so a mode that does not match the target's
            // type throws ClassCastException here.
            0 -> (target as ReminderSetupAnimationHolder).onAnimationEnd()
            else -> (target as NonSwipeableViewPager).finishPageAnimation()
        }
    }

    /**
     * In pager mode a cancel ends the fake drag. For a ValueAnimator or AnimatorSet,
     * onAnimationEnd follows the cancel, so finishPageAnimation still runs.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            0 -> {
            }
            else -> (target as NonSwipeableViewPager).endFakeDrag()
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            0 -> {
            }
            else -> {
            }
        }
    }

}
