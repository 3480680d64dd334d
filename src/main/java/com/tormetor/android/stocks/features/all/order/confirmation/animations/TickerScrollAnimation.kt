/*
 * Shows three rows of the same text scrolling at different speeds inside the container. play
 * inflates a three-row layout and waits for layout. It then sizes each row's font to the row's
 * height and the row's width to the text, and waits again for those new widths. Finally it starts
 * one infinite linear ValueAnimator per row. The animators are kept so stop can cancel them.
 */
package com.tormetor.android.stocks.features.all.order.confirmation.animations

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.util.TypedValue
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.util.extensions.awaitNextLayout
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal class TickerScrollAnimation(private val categoryText: String) : ConfirmationAnimation {
    /**
     * Null before play and after stop.
     */
    private var animators: Array<Animator>? = null

    override suspend fun play(context: Context, container: ConstraintLayout) {
        container.removeAllViews()
        val inflater = LayoutInflater.from(context)
        // The ticker's three rows come from this inflated layout.
        inflater.inflate(R.layout.layout_ticker_scroll_animation, container, true)

        // The rows' heights are 0 until this layout pass, and the font size below is taken from
        // them.
        container.awaitNextLayout()

        val topTextView = container.findViewById<TextView>(R.id.top_text_view)!!
        val middleTextView = container.findViewById<TextView>(R.id.middle_text_view)!!
        val bottomTextView = container.findViewById<TextView>(R.id.bottom_text_view)!!

        val textViews = listOf(topTextView, middleTextView, bottomTextView)

        textViews.forEach { textView ->
            textView.text = categoryText
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.height.toFloat())

            val textLayoutParams = textView.layoutParams
            // Width becomes the text's pixel width at the new size, so the whole string fits on
            // one line.
            textLayoutParams.width = textView.paint.measureText(categoryText).toInt()
            textView.layoutParams = textLayoutParams
        }

        // Wait until every text view has been laid out with its new width.
        coroutineScope {
            textViews.map { textView ->
                launch {
                    textView.awaitNextLayout()
                }
            }.joinAll()
        }

        var newAnimators = arrayOf<Animator>()

        textViews.forEach { textView ->
            val animator = ValueAnimator
                .ofFloat(0f, textView.width.toFloat() + container.width)

            // Each frame's value, from 0 to the text width plus the container width, goes to
            // AnimationUpdateListener.
            animator.addUpdateListener(AnimationUpdateListener(textView, 1))
            animator.interpolator = LinearInterpolator()

            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.RESTART
            // The else branch is never taken, since the list holds only these three views.
            animator.duration = when (textView.id) {
                R.id.top_text_view -> 3000L
                R.id.middle_text_view -> 4000L
                R.id.bottom_text_view -> 3500L
                else -> 0L
            }

            // Longer texts scroll proportionally longer, per started block of seven characters.
            if (textView.text.length >= 7) {
                val interval = animator.duration
                // Integer division: 20 characters at 3000 ms gives (20 - 7) / 7 = 1 extra
                // interval, so 6000 ms; 7 to 13 characters add nothing.
                animator.duration += ((textView.text.length - 7) / 7) * interval
            }

            newAnimators += animator
        }

        // Stored before starting so stop can reach every row's animator.
        animators = newAnimators

        animators?.forEach { animator ->
            animator.start()
        }
    }

    override fun stop() {
        // Does nothing before play() or after an earlier stop().
        animators?.forEach { it.cancel() }
        animators = null
    }
}
