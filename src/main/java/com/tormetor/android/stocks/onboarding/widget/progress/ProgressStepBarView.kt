/*
 * Draws one horizontal progress bar per ProgressStep, equally wide, and fills them from the user's
 * current step. The constructor builds the bars once and tags each with its step. setupState later
 * reads each bar's tag and sets the bar to full for earlier steps, to the given progress for the
 * current step and to empty for later ones.
 */
package com.tormetor.android.stocks.onboarding.widget.progress

import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.children
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import progress.state.CurrentUserProgressViewState

class ProgressStepBarView : LinearLayout {

    constructor(
        context: android.content.Context,
        attr: android.util.AttributeSet?,
    ) : super(context, attr) {
        setOrientation(LinearLayout.HORIZONTAL)
        removeAllViews()
        ProgressStep.values().forEachIndexed { index, step ->
            val view: android.view.View =
                ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal)
            // The tag is the only link from a bar back to its step, and setupState casts it
            // without a check, so every bar needs one.
            view.setTag(step)
            val params: android.widget.LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(
                    0,
                    getContext().getResources().getDimensionPixelOffset(R.dimen.onboarding_progress_view_step_height),
                )
            // Zero width with weight 1 splits the row evenly among the bars.
            params.weight = 1f
            // Gap between bars, none after the last one
            if (index < ProgressStep.values().size - 1) {
                params.setMargins(0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.margin_micro), 0)
            }
            addView(view, params)
        }
    }
    fun setupState(state: CurrentUserProgressViewState) {
        children.filterIsInstance<ProgressBar>().forEach { bar ->
            val tag:
                kotlin.Any? = bar.getTag()
            val step: com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep =
                tag as com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
            when {
                // Bars are compared by enum position. With the current step at ordinal 2, bars 0
                // and 1 get 100, bar 2 gets state.progress and any later bar gets 0; 100 is the
                // ProgressBar default maximum.
                step.ordinal == state.step.ordinal -> {
                    bar.setProgress(state.progress)
                } else -> {
                    when {
                        step.ordinal < state.step.ordinal -> {
                            bar.setProgress(100)
                        } else -> {
                            bar.setProgress(0)
                        }
                    }
                }
            }
        }
    }
}
