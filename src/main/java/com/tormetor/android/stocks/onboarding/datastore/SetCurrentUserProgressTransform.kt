/*
 * Returns a CurrentUserProgress whose step and progress percent are replaced by the given values.
 */
package com.tormetor.android.stocks.onboarding.datastore

import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.onboarding.datastore.models.CurrentUserProgress

internal fun setCurrentUserProgressTransform(
    currentUserProgress: CurrentUserProgress,
    step: ProgressStep,
    progressPercent: Int
): CurrentUserProgress {
    // The step is stored as its enum ordinal, so reordering ProgressStep changes what saved values
    // mean; ordinal 2 with 40 stores step 2, progress 40.
    return currentUserProgress.toBuilder().setStep(
        step.ordinal
    ).setProgress(progressPercent).build()
}
