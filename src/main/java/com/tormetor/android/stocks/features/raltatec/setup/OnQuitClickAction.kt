package com.tormetor.android.stocks.features.raltatec.setup

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnQuitClickAction(receiver: SavingsPlanSetupViewModel) :
    FunctionReferenceImpl(0, receiver, SavingsPlanSetupViewModel::class.java, "onQuitClick", "onQuitClick()V", 0),
    Function0<Unit> {

    /**
     * The click is passed straight to the view model without any extra state change.
     */
    override fun invoke() {
        (receiver as SavingsPlanSetupViewModel).onQuitClick()
    }
}
