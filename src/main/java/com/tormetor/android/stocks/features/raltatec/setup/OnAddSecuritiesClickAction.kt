package com.tormetor.android.stocks.features.raltatec.setup

import analytics.AutoInvestAddSecurities
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

internal class OnAddSecuritiesClickAction(receiver: SavingsPlanSetupViewModel) :
    FunctionReferenceImpl(0, receiver, SavingsPlanSetupViewModel::class.java, "onAddSecuritiesClick", "onAddSecuritiesClick()V", 0),
    Function0<Unit> {

    override fun invoke() {
        val viewModel = receiver as SavingsPlanSetupViewModel
        // The event is tracked before navigation launches, so it is recorded even if opening is
        // cancelled.
        viewModel.eventTracker.track(AutoInvestAddSecurities())
        viewModel.viewModelScope.launch { viewModel.openAddSecurities() }
    }
}
