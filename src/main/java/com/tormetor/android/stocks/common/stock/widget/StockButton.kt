/*
 * Custom ConstraintLayout that shows a labelled button inflated from a layout and takes its
 * initial label from styled attributes. Taps on the inner button are forwarded to this view's own
 * click listener. When animateTick is on, each label change plays a short scale pulse that
 * shrinks, overshoots and settles, and a new pulse cancels any pulse still running.
 */
package com.tormetor.android.stocks.common.stock.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.tormetor.android.stocks.R
import fh.increaseHitRect
import sh.LayoutStockButtonBinding
import t7.Styleable

class StockButton : ConstraintLayout {

    private val binding: LayoutStockButtonBinding

    private var tickAnimator: AnimatorSet? = null
    /**
     * Turning this on plays one pulse at once, and while it stays on, every text assignment pulses
     * again.
     */
    var animateTick = false
        set(value) {
            field = value
            if (value) animateTick()
        }

    /**
     * The label view is updated before the field, and a pulse follows even when the new text
     * equals the old.
     */
    var text: String = ""
        set(value) {
            binding.stockButtonText.text = value
            field = value
            if (animateTick) animateTick()
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding = LayoutStockButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        val a = context.obtainStyledAttributes(attrs, Styleable.StockButton, defStyleAttr, defStyleRes)
        // First styled attribute holds the button text
        text = a.getString(0).orEmpty()
        a.recycle()

        // Taps on the inner button run the listener set on this StockButton through callOnClick.
        binding.stockButton.setOnClickListener { callOnClick() }

        // This is checked only once, during construction, so the larger touch area follows the
        // clickable state given at inflation and not later changes.
        if (isClickable) {
            increaseHitRect(0, resources.getDimensionPixelOffset(R.dimen.margin_tiny))
        }
    }

    private fun animateTick() {
        tickAnimator?.cancel()
        tickAnimator = AnimatorSet().apply {
            // The interpolator and duration set on the outer set apply to each child, so each of
            // the three steps lasts 70 ms, about 210 ms in total.
            interpolator = OvershootInterpolator()
            duration = 70
            // ofFloat with a single value animates from the current scale, so a pulse that was cut
            // short starts again from wherever the previous one stopped.
            playSequentially(
                AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(binding.stockButton, View.SCALE_X, 0.97f),
                        ObjectAnimator.ofFloat(binding.stockButton, View.SCALE_Y, 0.97f)
                    )
                },
                AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(binding.stockButton, View.SCALE_X, 1.02f),
                        ObjectAnimator.ofFloat(binding.stockButton, View.SCALE_Y, 1.02f)
                    )
                },
                AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(binding.stockButton, View.SCALE_X, 1f),
                        ObjectAnimator.ofFloat(binding.stockButton, View.SCALE_Y, 1f)
                    )
                }
            )
        }.also { it.start() }
    }
}
