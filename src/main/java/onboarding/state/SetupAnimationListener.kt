/*
 * Animator listener that, when an animation ends, restores the title's top margin and invokes the
 * owning ReminderSetupAnimator's end callback.
 */
package onboarding.state

import android.animation.Animator
import android.view.ViewGroup
import app.databinding.OnboardingStepBinding

class SetupAnimationListener(
    private val binding: OnboardingStepBinding,
    private val topMargin: Int,
    private val owner: ReminderSetupAnimator
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}

    /**
     * Android also calls onAnimationEnd after onAnimationCancel, so the margin is restored and the
     * callback runs even if the set is cancelled.
     */
    override fun onAnimationEnd(animator: Animator) {
        (binding.titleText.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
        owner.onAnimationEnd()
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationStart(animator: Animator) {}

}
