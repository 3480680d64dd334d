/*
 * Sets the focused field to the given key, so later digit input edits that amount.
 */
package com.tormetor.android.stocks.features.raltatec.setup


internal class OnAssetFocusAction(private val receiver: SavingsPlanSetupViewModel) :
    Function1<String, Unit> {

    override fun invoke(p0: String) {
        val viewModel = receiver as SavingsPlanSetupViewModel
        viewModel.focusedField.value = p0
    }
}
