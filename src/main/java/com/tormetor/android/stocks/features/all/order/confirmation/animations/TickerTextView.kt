/*
 * Draws its text tilted back around its center and scrolls it upward like a ticker, then hides
 * itself when the scroll ends. onPreDraw sets the tilt and the starting scroll, and shrinks the
 * text when the first line is too wide. getAnimator reads the view's size when it is called, so
 * the view must already be measured.
 */
package com.tormetor.android.stocks.features.all.order.confirmation.animations

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.TypedValue
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import kotlin.math.roundToInt

internal class TickerTextView(context: Context) : AppCompatTextView(context, null, 0) {

    override fun onPreDraw(): Boolean {
        val superPreDraw = super.onPreDraw()
        pivotX = (measuredWidth / 2).toFloat()
        pivotY = (measuredHeight / 2).toFloat()
        rotationX = 60f
        scrollTo(0, -measuredHeight + 60)

        val split = text.split("\n")
        val maxWidth = paint.measureText(split[0])

        // Shrink the text only when the first line is wider than the view
        if (maxWidth > measuredWidth) {
            // The text is scaled by view width over first-line width: a 600 px view with an 800 px
            // first line gives 0.75, which turns 40 px text into 30 px.
            val heightTextSize = measuredWidth / maxWidth
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * heightTextSize)
        }
        return superPreDraw
    }

    fun getAnimator(): ValueAnimator {
        // Starts at the scroll position set in onPreDraw and ends at 80% of the total text height.
        val animator = ValueAnimator
            .ofInt(
                -measuredHeight + 60,
                (lineHeight * lineCount * 0.8f).roundToInt()
            )
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener(AnimationUpdateListener(this, 0))
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                isVisible = false
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })

        // Integer division counts the whole lines that fit the view. With 5 lines, a 400 px height
        // and a 100 px line height, the duration is 900 × 9 = 8100 ms.
        val elements = (measuredHeight / lineHeight)
        animator.duration = (900 * (lineCount + elements)).toLong()
        return animator
    }
}
