package com.tormetor.android.stocks.features.raltatec.setup

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SelectDateAction(receiver: SavingsPlanSetupViewModel) :
    FunctionReferenceImpl(1, receiver, SavingsPlanSetupViewModel::class.java, "selectDate", "selectDate(I)V", 0),
    Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        val viewModel = receiver as SavingsPlanSetupViewModel
        // The day is stored as given. No range check happens here.
        viewModel.savedStateHandle["execution_day"] = p1
    }
}
