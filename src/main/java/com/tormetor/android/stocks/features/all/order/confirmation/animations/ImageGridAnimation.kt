/*
 * Places a 4x4 grid of one drawable in a ConstraintLayout and animates each image with random
 * moves, fades, scales and rotations. play turns the layout's measured size into a RectThirds,
 * adds sixteen ImageViews and gives each one a StarPlacementListener. After the view's first
 * layout, that listener sets the view's starting state and starts a translation animator and a
 * rotation animator together. Each animator carries an AnimationEndListener that calls back into
 * the companion factories for the same column and row. The factories read the owner's helper, so
 * play must set it before any layout listener fires.
 */
package com.tormetor.android.stocks.features.all.order.confirmation.animations

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.CommonHelpers
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.random.Random

/**
 * Adds a 4x4 grid of images to the layout and lets each of them move, fade, scale and rotate.
 *
 * @param imageResourceId is the drawable resource ID of the animated images.
 */
class ImageGridAnimation(
    @DrawableRes private val imageResourceId: Int
) : ConfirmationAnimation {
    /**
     * Set by play from the layout's measured size; the factories and StarPlacementListener read it
     * through the owner, and reading it before play throws.
     */
    lateinit var helper: RectThirds
    /**
     * Holds the AnimatorSet assigned most recently by a StarPlacementListener; stop cancels it and
     * clears the field.
     */
    var animatorSet: AnimatorSet? = null

    override suspend fun play(context: Context, layout: ConstraintLayout) {
        // Cancels any set left from an earlier play before new views are added.
        stop()

        // Uses measured sizes, so the layout must already have been measured; an unmeasured layout
        // gives a 0 by 0 rectangle.
        helper = RectThirds(
            RectF(
                0f,
                0f,
                layout.measuredWidth.toFloat(),
                layout.measuredHeight.toFloat()
            )
        )

        // X is the column and Y the row, both 0 to 3, giving sixteen images.
        repeat(4) { X ->
            repeat(4) { Y ->
                val view = ImageView(context).apply {
                    id = View.generateViewId()
                    setImageResource(imageResourceId)
                }

                layout.addView(view, layout.childCount)

                // Placement waits for a layout pass because the params depend on the view's
                // measured width, which is 0 until then.
                view.viewTreeObserver.addOnGlobalLayoutListener(
                    StarPlacementListener(
                        X,
                        Y,
                        view,
                        layout,
                        this
                    )
                )
            }
        }
    }

    override fun stop() {
        // Calling stop twice, or before any set was stored, does nothing.
        if (animatorSet == null) return
        animatorSet!!.cancel()
        animatorSet = null
    }

    companion object {
        /**
         * Translation animator.
         *
         * @param column column number 0-3
         * @param row row number 0-3
         * @param view the ImageView to animate
         * @param layout parent ConstraintLayout
         * @param owner instance of ImageGridAnimation animation
         */
        fun createTranslationAnimator(
            column: Int,
            row: Int,
            view: ImageView,
            layout: ConstraintLayout,
            owner: ImageGridAnimation
        ): ObjectAnimator {
            // Target values for this column and row, with the view's measured width and the flag
            // false; StarPlacementListener passes true for the starting placement.
            val params = CommonHelpers.randomAnimationParams(
                owner.helper,
                view.measuredWidth.toFloat(),
                column,
                row,
                false
            )

            // Milliseconds per pixel of travel, 20 to 29, since the upper bound is exclusive.
            val randomDuration = Random.nextInt(20, 30)

            val startPoint = PointF(view.translationX, view.translationY)
            val endPoint = PointF(params.pivotX, params.pivotY)
            // Straight-line length in pixels from the current translation to the target.
            val distance = sqrt(
                (startPoint.x - endPoint.x).toDouble().pow(2.0) +
                        (startPoint.y - endPoint.y).toDouble().pow(2.0)
            )

            val animator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(
                    View.TRANSLATION_X, view.translationX, params.pivotX
                ),
                PropertyValuesHolder.ofFloat(
                    View.TRANSLATION_Y, view.translationY, params.pivotY
                ),
                PropertyValuesHolder.ofFloat(
                    View.ALPHA, view.alpha, params.alpha,
                ),
                PropertyValuesHolder.ofFloat(
                    View.SCALE_X, view.scaleX, params.scale
                ),
                PropertyValuesHolder.ofFloat(
                    View.SCALE_Y, view.scaleY, params.scale
                ),
            )

            animator.interpolator = LinearInterpolator()
            // Duration scales with distance, and the distance is first truncated to whole pixels:
            // 150.7 px at 25 ms per pixel gives 150 * 25 = 3750 ms, and a distance under one pixel
            // gives 0.
            animator.duration = randomDuration * distance.toLong()

            // On end, the listener asks for the next translation animator for the same column and
            // row.
            animator.addListener(
                AnimationEndListener(
                    view = view,
                    layout = layout,
                    column = column,
                    row = row,
                    owner = owner,
                    // 0 for kind corresponds with ObjectAnimator.ofPropertyValuesHolder with
                    // TRANSLATION_X or TRANSLATION_Y.
                    kind = 0
                )
            )

            return animator
        }

        /**
         * Rotation animator.
         *
         * @param column column number 0-3
         * @param row row number 0-3
         * @param view the ImageView to animate
         * @param layout parent ConstraintLayout
         * @param owner instance of ImageGridAnimation animation
         */
        fun createRotationAnimator(
            column: Int,
            row: Int,
            view: ImageView,
            layout: ConstraintLayout,
            owner: ImageGridAnimation
        ): ObjectAnimator {
            val params = CommonHelpers.randomAnimationParams(
                owner.helper,
                view.measuredWidth.toFloat(),
                column,
                row,
                false
            )
            // Fixed-time spin of 3000 to 4999 ms, no matter how far the angle changes.
            val randomDuration = Random.nextLong(3000, 5000)
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.ROTATION, view.rotation, params.rotation)
            )

            animator.interpolator = LinearInterpolator()
            animator.duration = randomDuration
            animator.addListener(
                AnimationEndListener(
                    view = view,
                    layout = layout,
                    column = column,
                    row = row,
                    owner = owner,
                    kind = 1
                )
            )

            return animator
        }
    }
}
