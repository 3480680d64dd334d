package com.tormetor.android.stocks.features.raltatec.setup

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnAssetFocusAction(receiver: SavingsPlanSetupViewModel) :
    FunctionReferenceImpl(1, receiver, SavingsPlanSetupViewModel::class.java, "onAssetFocus", "onAssetFocus(Ljava/lang/String;)V", 0),
    Function1<String, Unit> {

    override fun invoke(p0: String) {
        val viewModel = receiver as SavingsPlanSetupViewModel
        // p0 must be an item id, because the digit and delete actions look it up among
        // investmentItems.
        viewModel.focusedField.value = p0
    }
}
