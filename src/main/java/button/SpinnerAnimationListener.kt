/*
 * Finishes a SpinnerButton's loading animation. Only the end callback acts: it shows either the
 * idle look or the progress drawable, based on the button's state, and then insets the foreground.
 */
package button

import android.animation.Animator

import com.tormetor.android.stocks.ui.button.widget.ButtonLoadingState
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton

internal class SpinnerAnimationListener(
        private val button: SpinnerButton,
        private val width: Int
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {
        // intentionally left blank
    }

    override fun onAnimationEnd(animator: Animator) {
        // The local copy keeps the width passed to the constructor, because inside button.run a
        // bare width would resolve to the button's own width.
        val width = this.width
        button.run {
            if (state == ButtonLoadingState.IDLE) {
                foreground = null
                text = originalText
                isClickable = true
            } else {
                foreground = progressDrawable
            }
            isAnimating = false

            val height = buttonHeight
            // The foreground is inset by a quarter on each side, keeping the middle half: a width
            // of 200 and a height of 80 give bounds 50, 20, 150, 60.
            val centerX = width / 4 + 0
            val centerY = height / 4 + 0
            foreground?.setBounds(centerX, centerY, width - centerX, height - centerY)
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        // intentionally left blank
    }

    override fun onAnimationStart(animator: Animator) {
        // intentionally left blank
    }
}
