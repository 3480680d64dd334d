/*
 * Draws a horizontal row of equal-width coloured bars that shows onboarding progress. Assigning
 * viewBinder triggers ViewBinderObserver, which pushes the binder into the data binding and
 * flushes it at once. It then rebuilds the bars from the binder's numberOfSteps and activeSteps.
 * Setting the binder to null updates the binding but leaves the existing bars in place.
 */
package com.tormetor.android.stocks.app.onboarding.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tormetor.android.stocks.R
import databinding.LayoutOnboardingStepProgressViewBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import themecolor.getColor

internal class OnboardingStepProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Because attachToParent is true, the inflated layout is added as a child of this view during
     * construction.
     */
    private val binding = LayoutOnboardingStepProgressViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var viewBinder: OnboardingStepProgressViewBinder? by ViewBinderObserver(null)

    /**
     * afterChange runs after every assignment, including reassigning the same binder, so the bars
     * are rebuilt each time.
     */
    private inner class ViewBinderObserver(initialValue: OnboardingStepProgressViewBinder?) :
        ObservableProperty<OnboardingStepProgressViewBinder?>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: OnboardingStepProgressViewBinder?,
            newValue: OnboardingStepProgressViewBinder?
        ) {
            binding.viewBinder = newValue
            // executePendingBindings applies the new binder right away instead of on the next
            // frame.
            binding.executePendingBindings()
            newValue?.let { addProgressLines(it) }
        }
    }

    private fun addProgressLines(viewBinder: OnboardingStepProgressViewBinder) {
        removeAllViews()
        // The range is inclusive, so numberOfSteps + 1 bars are drawn; with numberOfSteps = 3 and
        // activeSteps = 1, bars 0 and 1 get colorPrimary and bars 2 and 3 get colorSecondary.
        for (x in 0..viewBinder.numberOfSteps) {
            val progressView = View(context).apply {
                val progressBackgroundColor = if (x <= viewBinder.activeSteps) {
                    getColor(context.theme, R.attr.colorPrimary)
                } else {
                    getColor(context.theme, R.attr.colorSecondary)
                }
                setBackgroundColor(progressBackgroundColor)
            }
            // A width of zero with weight 1 shares the row's width equally among the bars; the
            // height comes from a dimension resource.
            val lineParams = LayoutParams(
                0,
                context.resources.getDimensionPixelOffset(R.dimen.onboarding_progress_view_step_height)
            ).apply {
                weight = 1f
                // Every bar except the last gets a right margin, which leaves gaps between the
                // bars and none at the end of the row.
                if (x != viewBinder.numberOfSteps) {
                    setMargins(
                        0,
                        0,
                        context.resources.getDimensionPixelOffset(R.dimen.margin_micro),
                        0
                    )
                }
            }
            addView(progressView, lineParams)
        }
    }
}
