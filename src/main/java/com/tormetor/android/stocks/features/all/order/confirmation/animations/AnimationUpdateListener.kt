/*
 * Makes one view property follow a ValueAnimator's current value, and the integer kind given at
 * construction picks both the target type and the property. The target is cast again on every
 * frame, so its type and the animator's value type must match the kind or the cast throws.
 */
package com.tormetor.android.stocks.features.all.order.confirmation.animations

import android.animation.ValueAnimator
import android.view.View
import buttons.ButtonFader
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton

/**
 * Shared update listener; [kind] selects which property of [target] follows the animated value.
 */
class AnimationUpdateListener(
    private val target: Any,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                val textView = target as TickerTextView
                // Kind 0 expects Int values and scrolls the ticker text vertically.
                // TickerTextView.getAnimator creates this listener with kind 0.
                textView.scrollTo(0, valueAnimator.animatedValue as Int)
            }
            // Kind 1 expects Float values, and because the value is negated the view moves left as
            // the value grows.
            1 -> {
                (target as View).translationX = - (valueAnimator.animatedValue as Float)
            }
            // Kind 2 expects Int widths and resets the height to buttonHeight on every frame. The
            // params are assigned back so that the new size is applied.
            2 -> {
                val button = target as SpinnerButton
                val width = valueAnimator.animatedValue as Int
                val layoutParams = button.layoutParams
                layoutParams.width = width
                layoutParams.height = button.buttonHeight
                button.layoutParams = layoutParams
            }
            else -> {
                (target as ButtonFader).button.alpha = valueAnimator.animatedValue as Float
            }
        }
    }
}
