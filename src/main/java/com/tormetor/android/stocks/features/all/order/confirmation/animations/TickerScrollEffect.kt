/*
 * Fills the layout with one full-size TickerTextView holding many upper-case copies of a name.
 * play cancels any previous animator, clears the layout, configures and adds the view, and leaves
 * starting to a TickerLayoutListener. That listener fetches the view's animator after layout and
 * stores it back in animator, where stop can reach it.
 */
package com.tormetor.android.stocks.features.all.order.confirmation.animations

import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.tormetor.android.stocks.R
import java.util.Locale

/**
 * Fills the layout with a text view that repeats [name] in upper case on many lines and starts
 * the text view's animator once it has been laid out.
 *
 * @property name text that is repeated.
 */
class TickerScrollEffect(
    private val name: String
) : ConfirmationAnimation {
    /**
     * Set by TickerLayoutListener once the view is laid out; null before then and after stop.
     */
    var animator: ValueAnimator? = null

    override suspend fun play(context: Context, layout: ConstraintLayout) {
        stop()
        layout.removeAllViews()

        val textView = TickerTextView(context).also {
            it.setTextAppearance(com.tormetor.android.stocks.R.style.TextAppearance_MaisonDemi_Mega)
            it.id = View.generateViewId()
            it.setTextColor(ContextCompat.getColor(context, R.color.white))
            // Fades the top and bottom edges over 100 px.
            it.setFadingEdgeLength(100)
            it.isVerticalFadingEdgeEnabled = true

            ConstraintSet().also { constraints ->
                constraints.clone(layout)
                constraints.connect(it.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
                constraints.connect(it.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
                constraints.connect(it.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                constraints.connect(it.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
                constraints.applyTo(layout)
            }

            // Upper-cases with the device's default locale.
            val uppercase = name.uppercase(Locale.getDefault())
            val lines = buildString {
                // For "abc" the text is "ABC" plus a line break, 101 times, then six more line
                // breaks.
                repeat(101) {
                    append(uppercase)
                    append("\n")
                }

                repeat(6) {
                    append("\n")
                }
            }

            it.gravity = Gravity.CENTER_HORIZONTAL
            it.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            it.text = lines
            layout.addView(
                it,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            )

            // Starting is put off until this view's first layout pass, through the listener.
            val observer = it.viewTreeObserver
            val listener = TickerLayoutListener(observer, this, it)
            observer.addOnGlobalLayoutListener(listener)
        }
    }

    override fun stop() {
        // Does nothing if the animator was never stored or has already been cleared.
        if (animator == null) return
        animator!!.cancel()
        animator = null
    }
}
