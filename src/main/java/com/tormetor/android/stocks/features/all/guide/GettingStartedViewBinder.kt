@file:JvmName("GettingStartedViewBinder")

package com.tormetor.android.stocks.features.all.guide

import android.view.View
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.renravo.ThemeAttributeResolver

fun View.setDimmed(isDimmed: Boolean) {
    alpha = if (isDimmed) 0.6f else 1.0f
}

/**
 * Colors the view by the step's state: the primary color at full alpha when highlighted,
 * otherwise the on-background color at low alpha.
 */
fun View.applyStepStyle(item: GettingStartedStepContract, isHeadline: Boolean) {
    val step = item.step
    // An active, uncompleted step that is not a headline is muted.
    val isNewPlanViaStep = step.active && !step.completed && !isHeadline
    // Inactive steps are always muted, whether or not they are completed.
    val isEnabledStep = !step.active
    // Only active steps that are completed or shown as the headline get the primary color.
    if (isNewPlanViaStep || isEnabledStep) {
        setBackgroundColor(ThemeAttributeResolver.resolveColor(R.attr.colorOnBackground, context.theme))
        alpha = 0.2f
    } else {
        setBackgroundColor(ThemeAttributeResolver.resolveColor(android.R.attr.colorPrimary, context.theme))
        alpha = 1.0f
    }
}
