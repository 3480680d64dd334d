/*
 * Sets one grid image's starting state and starts its animation after the view's first layout
 * pass, when its measured width is known.
 */
package com.tormetor.android.stocks.features.all.order.confirmation.animations

import android.animation.AnimatorSet
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.CommonHelpers

class StarPlacementListener(
    private val column: Int,
    private val row: Int,
    private val view: ImageView,
    private val layout: ConstraintLayout,
    private val owner: ImageGridAnimation
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregisters at once so the setup runs only once, even though every later layout pass
        // would call it again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // The flag true is used for the starting placement; the animators ask with false.
        val params = CommonHelpers.randomAnimationParams(
            owner.helper,
            view.measuredWidth.toFloat(),
            column,
            row,
            true
        )

        view.alpha = params.alpha
        view.scaleX = params.scale
        view.scaleY = params.scale

        view.rotation = params.rotation
        view.translationX = params.pivotX
        view.translationY = params.pivotY

        // Translation and rotation run side by side with separate random durations.
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ImageGridAnimation.createTranslationAnimator(
                column,
                row,
                view,
                layout,
                owner
            ),
            ImageGridAnimation.createRotationAnimator(
                column,
                row,
                view,
                layout,
                owner
            )
        )
        animatorSet.start()

        // Replaces whatever set the owner held, so the owner's stop can cancel this one.
        owner.animatorSet = animatorSet
    }
}
