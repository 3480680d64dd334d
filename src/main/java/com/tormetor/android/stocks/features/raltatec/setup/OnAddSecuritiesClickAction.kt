/*
 * Handles the add-securities tap by recording an AutoInvestAddItems screen event on the tracker,
 * then opening the add-securities flow in a coroutine on viewModelScope.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import app.analytics.events.AutoInvestAddItems
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class OnAddSecuritiesClickAction(private val receiver: SavingsPlanSetupViewModel) :
    Function0<Unit> {

    override fun invoke() {
        val viewModel = receiver as SavingsPlanSetupViewModel
        viewModel.eventTracker.setScreenListener(AutoInvestAddItems())
        viewModel.viewModelScope.launch { viewModel.openAddSecurities() }
    }
}
