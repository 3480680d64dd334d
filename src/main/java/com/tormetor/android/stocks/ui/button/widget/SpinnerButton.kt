package com.tormetor.android.stocks.ui.button.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import button.ForegroundButton
import button.SpinnerAnimationListener
import com.tormetor.android.stocks.features.all.order.confirmation.animations.AnimationUpdateListener

/**
 * A button that shrinks to a spinning circle while its action runs ([ButtonLoadingState.PROGRESS])
 * and grows back to its text when idle again.
 */
class SpinnerButton(context: Context, attrs: AttributeSet?) : ForegroundButton(context, attrs) {

    /** The text shown while idle; it is hidden while the spinner shows. */
    var originalText: CharSequence? = null

    val progressDrawable = CircularProgressDrawable(context).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
        setColorSchemeColors(currentTextColor)
    }

    var isAnimating = false

    /** The height the button keeps while its width animates. */
    var buttonHeight = 0

    private var idleWidth = 0

    var state: ButtonLoadingState = ButtonLoadingState.IDLE
        set(value) {
            if (field == value) return
            field = value
            when (value) {
                ButtonLoadingState.PROGRESS -> {
                    idleWidth = width
                    buttonHeight = height
                    originalText = text
                    text = null
                    isClickable = false
                    progressDrawable.start()
                    animateWidth(idleWidth, buttonHeight)
                }
                ButtonLoadingState.IDLE -> {
                    progressDrawable.stop()
                    foreground = null
                    animateWidth(width, idleWidth)
                }
            }
        }

    private fun animateWidth(from: Int, to: Int) {
        isAnimating = true
        if (!isLaidOut) {
            // Nothing to animate yet: the end state applies at once.
            SpinnerAnimationListener(this, to).onAnimationEnd(ValueAnimator())
            return
        }
        ValueAnimator.ofInt(from, to).apply {
            addUpdateListener(AnimationUpdateListener(this@SpinnerButton, 2))
            addListener(SpinnerAnimationListener(this@SpinnerButton, to))
            start()
        }
    }
}
