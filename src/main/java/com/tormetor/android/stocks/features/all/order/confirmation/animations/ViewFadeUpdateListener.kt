/*
 * Drives an image's scale from a Float-valued animator and fades the image in by the animation's
 * progress, capped at maxAlpha.
 */
package com.tormetor.android.stocks.features.all.order.confirmation.animations

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import kotlin.math.min

class ViewFadeUpdateListener(
    private val imageView: ImageView,
    private val maxAlpha: Float
) : ValueAnimator.AnimatorUpdateListener {

    private val view: View
        get() = imageView

    override fun onAnimationUpdate(animator: ValueAnimator) {
        view.scaleX = animator.animatedValue as Float
        view.scaleY = animator.animatedValue as Float
        // Alpha follows the fraction, not the value: with maxAlpha 0.6 it rises until 0.6 and then
        // holds.
        view.alpha = min(maxAlpha, animator.animatedFraction)
    }
}
