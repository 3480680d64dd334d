/*
 * Launches deletePlan on viewModelScope, so the tap returns at once and the work is cancelled when
 * the view model clears.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class OnDeleteClickAction(private val receiver: SavingsPlanSetupViewModel) :
    Function0<Unit> {

    override fun invoke() {
        val viewModel = receiver as SavingsPlanSetupViewModel
        viewModel.viewModelScope.launch { viewModel.deletePlan() }
    }
}
