/*
 * Hosts one OrderAnimation at a time inside the inflated container. animate stops the previous
 * animation, empties the container, then starts the new one in it. Detaching from the window stops
 * whichever animation is current.
 */
package com.tormetor.android.stocks.app.order.confirmation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.order.confirmation.animations.OrderAnimation
import sh.LayoutOrderAnimationViewBinding

class OrderAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var animation: OrderAnimation? = null

    /**
     * Inflated during construction and attached to this view, so the container exists before
     * animate is called.
     */
    val viewBinding = LayoutOrderAnimationViewBinding.inflate(LayoutInflater.from(context), this, true)

    suspend fun animate(animation: OrderAnimation) {
        this.animation?.stop()
        // Clearing the container stops the old animation's views from staying next to the new
        // ones.
        viewBinding.container.removeAllViews()
        this.animation = animation
        animation.start(context, viewBinding.container)
    }

    override fun onDetachedFromWindow() {
        // The reference is kept after stopping, so the next animate call stops this animation
        // again.
        animation?.stop()
        super.onDetachedFromWindow()
    }

    init {
        // Inflate the plain layout as well so the layout editor can render it
        if (isInEditMode) LayoutInflater.from(context).inflate(R.layout.layout_order_animation_view, this, true)
    }
}
