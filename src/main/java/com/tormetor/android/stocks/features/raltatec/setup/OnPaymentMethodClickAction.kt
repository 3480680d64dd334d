/*
 * Launches openPaymentMethods on viewModelScope, so opening the payment-method choice runs in a
 * coroutine tied to the view model's lifetime.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class OnPaymentMethodClickAction(private val receiver: SavingsPlanSetupViewModel) :
    Function0<Unit> {

    override fun invoke() {
        val viewModel = receiver as SavingsPlanSetupViewModel
        viewModel.viewModelScope.launch { viewModel.openPaymentMethods() }
    }
}
