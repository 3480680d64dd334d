package com.tormetor.android.stocks.features.raltatec.setup

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

internal class OnDeleteClickAction(receiver: SavingsPlanSetupViewModel) :
    FunctionReferenceImpl(0, receiver, SavingsPlanSetupViewModel::class.java, "onDeleteClick", "onDeleteClick()V", 0),
    Function0<Unit> {

    override fun invoke() {
        val viewModel = receiver as SavingsPlanSetupViewModel
        // Deletion runs in viewModelScope, so it is cancelled if the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.deletePlan() }
    }
}
