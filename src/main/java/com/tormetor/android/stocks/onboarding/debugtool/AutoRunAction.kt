package com.tormetor.android.stocks.onboarding.debugtool

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AutoRunAction(private val viewModel: OnboardingToolViewModel): Function0<Unit> {
    override fun invoke() {
        // Runs in viewModelScope, so autoRun is cancelled when the view model is cleared. Each
        // call starts a separate coroutine.
        viewModel.viewModelScope.launch {
            autoRun(viewModel)
        }
    }
}
