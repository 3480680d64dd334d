package com.tormetor.android.stocks.features.raltatec.setup

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SwitchEditModeAction(receiver: SavingsPlanSetupViewModel) :
    FunctionReferenceImpl(0, receiver, SavingsPlanSetupViewModel::class.java, "switchEditMode", "switchEditMode()V", 0),
    Function0<Unit> {

    override fun invoke() {
        val viewModel = receiver as SavingsPlanSetupViewModel
        // The toggle writes the negation of the current isEditing value to the "editing" entry.
        viewModel.savedStateHandle["editing"] = !viewModel.isEditing.value
    }
}
