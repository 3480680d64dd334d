/*
 * Starts a TickerTextView's animator once the view has been laid out, repeating forever with no
 * delay.
 */
package com.tormetor.android.stocks.features.all.order.confirmation.animations

import android.animation.ValueAnimator
import android.view.ViewTreeObserver

internal class TickerLayoutListener(
    private val observer: ViewTreeObserver,
    private val owner: TickerScrollEffect,
    private val textView: TickerTextView
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first so the animator is fetched and started only once.
        observer.removeOnGlobalLayoutListener(this)

        val animator = textView.getAnimator()
        animator.repeatCount = 1
        animator.repeatCount = ValueAnimator.INFINITE
        animator.startDelay = 0L
        // Stored on the owner so TickerScrollEffect.stop can cancel it.
        owner.animator = animator
        animator.start()
    }
}
