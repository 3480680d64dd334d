/*
 * A title row that shows or hides its description on each tap of the whole view, spinning an arrow
 * half a turn every time. The title and description setters push their values straight into the
 * data-binding object. Each tap cancels the arrow's running animation, flips the description's
 * visibility and starts a new 180-degree rotation from the arrow's current angle. A listener then
 * pins the arrow to that rotation's exact end angle.
 */
package com.tormetor.android.stocks.app.product.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.tormetor.android.stocks.R
import sh.ExpandableDisclaimerViewBinding

class ExpandableDisclaimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    var title: String? = null
        set(value) {
            viewBinding.title = value
            field = value
        }

    var description: String? = null
        set(value) {
            viewBinding.description = value
            field = value
        }

    private val viewBinding: ExpandableDisclaimerViewBinding
    private var arrowAnimator: ObjectAnimator? = null

    init {
        viewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_expandable_disclaimer_view, this, true
        )
        setOnClickListener { toggleVisibility() }
        // The description starts hidden, so the first tap shows it.
        viewBinding.disclaimerDescriptionTextView.visibility = GONE

        // Both properties are still null here, so the binding starts with no text until a setter
        // runs.
        viewBinding.title = title
        viewBinding.description = description
    }

    private fun toggleVisibility() {
        // Cancelling an Android animator also fires onAnimationEnd, which snaps the arrow to that
        // run's target. For example, a tap at 0 aims for 180, and a second tap at 90 snaps to 180
        // and then aims for 360, so the arrow always stops on a multiple of 180.
        arrowAnimator?.cancel()

        viewBinding.disclaimerDescriptionTextView.visibility =
            if (viewBinding.disclaimerDescriptionTextView.visibility == GONE) VISIBLE else GONE

        val view = viewBinding.disclaimerArrowView

        val targetRotation = view.rotation + 180.0f

        val animator = ObjectAnimator.ofFloat(view, View.ROTATION, view.rotation, targetRotation)
        animator.interpolator = LinearInterpolator()
        animator.duration = resources.getInteger(R.integer.animation_duration_medium).toLong()
        animator.addListener(ArrowRotationListener(view, targetRotation))

        arrowAnimator = animator
        animator.start()
    }

    private class ArrowRotationListener(
        private val view: ImageView,
        private val rotation: Float
    ) : Animator.AnimatorListener {

        override fun onAnimationRepeat(animator: Animator) {
        }

        /**
         * Setting the angle exactly on end or cancel keeps the next rotation's starting point on
         * the 180-degree grid.
         */
        override fun onAnimationEnd(animator: Animator) {
            view.rotation = rotation
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
        }
    }
}
