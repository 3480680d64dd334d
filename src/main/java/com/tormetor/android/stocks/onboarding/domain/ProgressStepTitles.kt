/*
 * Builds the two texts shown for a step: a numbered progress-bar title and the step's own title.
 */
package com.tormetor.android.stocks.onboarding.domain

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep

internal class ProgressStepTitles(step: ProgressStep) {

    /**
     * The arguments are the step's 1-based position and the number of steps, so a step with
     * ordinal 1 gives 2 and 4.
     */
    val progressBarTitle: BoxedString = BoxedString.WithArguments(
        R.string.onboarding_progress_bar_title,
        step.ordinal + 1,
        ProgressStep.values().size,
    )

    val stepTitle: BoxedString = BoxedString.Simple(step.stepTitleRes())
}
