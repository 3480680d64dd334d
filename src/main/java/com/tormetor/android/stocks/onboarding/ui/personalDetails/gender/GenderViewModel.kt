/*
 * Holds the fixed progress state for the gender step and registers the gender screen event with
 * analytics once, when the view model is created.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.gender

import androidx.lifecycle.ViewModel
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import app.analytics.events.OnboardingGender
import progress.state.CurrentUserProgressViewState

class GenderViewModel(
    analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * The value is fixed at 55, the same figure the gender previews use.
     */
    val step = CurrentUserProgressViewState(
        step = ProgressStep.PERSONAL_DETAILS,
        progress = 55
    )

    init {
        analyticsManager.setScreenListener(OnboardingGender())
    }
}
