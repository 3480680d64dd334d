/*
 * Starts reviewPlan in a coroutine on viewModelScope and, without waiting for it, records a screen
 * event: AutoInvestSetupEdit when the loaded plan is SavingsPlanType.Existing and
 * AutoInvestSetupCreate for any other type.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import app.analytics.events.AnalyticsEvent
import app.analytics.events.AutoInvestSetupCreate
import app.analytics.events.AutoInvestSetupEdit
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class OnReviewClickAction(private val receiver: SavingsPlanSetupViewModel) :
    Function0<Unit> {

    override fun invoke() {
        val viewModel = receiver as SavingsPlanSetupViewModel
        viewModel.viewModelScope.launch { viewModel.reviewPlan() }
        val event: AnalyticsEvent = if (viewModel.loadedState.type !is SavingsPlanType.Existing) {
            AutoInvestSetupCreate()
        } else {
            AutoInvestSetupEdit()
        }
        viewModel.eventTracker.setScreenListener(event)
    }
}
