package com.tormetor.android.stocks.features.all.order.confirmation.animations

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tormetor.android.stocks.R
import kotlinx.coroutines.coroutineScope

internal class TickerScrollAnimation(private val categoryText: String) : ConfirmationAnimation {
    private var animators: Array<Animator>? = null

    override suspend fun start(context: Context, layout: ConstraintLayout) {
        layout.removeAllViews()
        val inflater = LayoutInflater.from(context)
        // The ticker is added on top of this inflated layout.
        inflater.inflate(R.layout.layout_ticker_scroll_animation, layout, true)

        // Nothing is launched here, so start() returns right after the animator starts, not when
        // it ends.
        coroutineScope {
            // Scroll the category text through the layout; the animator is kept so stop() can cancel it
            val ticker = TickerTextView(layout.context)
            ticker.text = categoryText
            layout.addView(ticker)
            val animator = ticker.getAnimator()
            animators = arrayOf<Animator>(animator)
            animator.start()
        }
    }

    override fun stop() {
        // Does nothing before start() or after an earlier stop().
        animators?.forEach { it.cancel() }
        animators = null
    }
}
