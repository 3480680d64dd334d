/*
 * Chains an image's motion: when one of its animators ends, it asks the ImageGridAnimation
 * companion for a new animator of the same kind, for the same column, row, view, layout and owner.
 */
package com.tormetor.android.stocks.features.all.order.confirmation.animations

import android.animation.Animator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

class AnimationEndListener(
    private val owner: ImageGridAnimation,
    private val view: ImageView,
    private val layout: ConstraintLayout,
    private val column: Int,
    private val row: Int,
    private val kind: Int
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        // Any kind other than 0 takes the rotation branch.
        when (kind) {
            // 0 for kind corresponds with ObjectAnimator.ofPropertyValuesHolder with TRANSLATION_X or TRANSLATION_Y.
            0 -> {
                ImageGridAnimation.createTranslationAnimator(column, row, view, layout, owner)
            }

            // 1 for kind corresponds with ObjectAnimator.ofPropertyValuesHolder with ROTATION.
            else -> {
                ImageGridAnimation.createRotationAnimator(column, row, view, layout, owner)
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}
}
