package com.tormetor.android.stocks.features.raltatec.setup

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnTotalClickAction(receiver: SavingsPlanSetupViewModel) :
    FunctionReferenceImpl(0, receiver, SavingsPlanSetupViewModel::class.java, "onTotalClick", "onTotalClick()V", 0),
    Function0<Unit> {

    /**
     * "total" is the key the digit and delete actions check to edit the total.
     */
    override fun invoke() {
        (receiver as SavingsPlanSetupViewModel).focusedField.value = "total"
    }
}
