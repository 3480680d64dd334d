/*
 * Hosts one confirmation animation at a time inside the container view of its inflated layout.
 * Starting an animation stops the current one and empties the container, and detaching from the
 * window stops whichever animation is current.
 */
package com.tormetor.android.stocks.features.all.order.confirmation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.order.confirmation.animations.ConfirmationAnimation
import app.binding.LayoutOrderAnimationViewBinding

class OrderAnimationView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    var animation: ConfirmationAnimation? = null

    /**
     * Inflating with attachToParent set to true adds the layout's views to this view while it is
     * being constructed.
     */
    private val binding: LayoutOrderAnimationViewBinding =
        LayoutOrderAnimationViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.layout_order_animation_view, this, true)
        }
    }

    // Stops the running animation, clears the container and plays the given animation in it.
    suspend fun startAnimation(animation: ConfirmationAnimation) {
        this.animation?.stop()
        binding.container.removeAllViews()
        this.animation = animation
        // The field is set before play suspends, so a detach during play still stops this
        // animation.
        animation.play(context, binding.container)
    }

    fun getViewBinding() = binding

    override fun onDetachedFromWindow() {
        // The field keeps its value after stopping.
        animation?.stop()
        super.onDetachedFromWindow()
    }
}
