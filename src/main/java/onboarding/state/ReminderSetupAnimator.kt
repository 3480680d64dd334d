/*
 * Runs a one-shot transition on an onboarding step. It first moves the step state's previous
 * answer into the subtitle and stores the new answer. It then snaps the header, title and image to
 * start values, and when visible is true it animates them to their shown state.
 * SetupAnimationListener then restores the title's top margin and calls onAnimationEnd.
 */
package onboarding.state

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import app.databinding.OnboardingStepBinding

class ReminderSetupAnimator(
    context: BaseActivity,
    val presenter: OnboardingStepState,
    val binding: OnboardingStepBinding,
    val onAnimationEnd: () -> Unit
) {
    val context: Context = context

    fun animateVisibility(answer: String, visible: Boolean) {
        // A non-null previous answer replaces the subtitle, while a null one leaves it unchanged.
        presenter.getAnswer()?.let {
            presenter.setSubtitle(it)
        }
        presenter.setAnswer(answer)

        // The three targets mirror each other. With visible=true the start values are header alpha
        // 1, title alpha 0 and image scale 0. With visible=false they are 0, 1 and 1, which is
        // also the final state because no animation runs.
        val targetVisibleAlpha: Float = if (visible) 1f else 0f
        val targetHiddenAlpha: Float = if (visible) 0f else 1f
        val targetScale: Float = if (visible) 0f else 1f

        binding.headerText.alpha = targetVisibleAlpha
        binding.titleText.alpha = targetHiddenAlpha
        binding.image.scaleX = targetScale
        binding.image.scaleY = targetScale

        // Each animator below gives one value per property, so it animates from the value just set
        // above to that target.
        if (visible) {
            val duration: Long = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            (binding.titleText.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
            val baseMargin = context.resources.getDimensionPixelOffset(R.dimen.margin_small)
            val baseTitleMargin = context.resources.getDimensionPixelOffset(R.dimen.margin_small).toFloat()

            val opaque = PropertyValuesHolder.ofFloat(View.ALPHA, 0f)
            // One translation holder is shared by the header, title and image, and moves each of
            // them down by margin_small from its layout position.
            val translate = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, baseTitleMargin)
            val hideHeader = ObjectAnimator.ofPropertyValuesHolder(binding.headerText, translate, opaque)
            val showTitle = ObjectAnimator.ofPropertyValuesHolder(
                binding.titleText,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                translate
            )
            val showImage = ObjectAnimator.ofPropertyValuesHolder(
                binding.image,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f),
                translate
            )
            showImage.duration = duration
            val crossFade = AnimatorSet()
            crossFade.playTogether(hideHeader, showTitle)
            crossFade.duration = duration
            // Timeline: a 300 ms delay, then the header fade-out and title fade-in together for
            // the short animation time, then the image fade and scale to 1 for the same time.
            val set = AnimatorSet()
            set.playSequentially(crossFade, showImage)
            set.startDelay = 300L
            set.start()
            // Once the set ends, the listener sets the title's top margin, which was zeroed above,
            // back to margin_small.
            set.addListener(SetupAnimationListener(binding, topMargin = baseMargin, owner = this))
        }
    }
}
