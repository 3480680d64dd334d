package com.tormetor.android.stocks.features.raltatec.setup


internal class OnNameFocusAction(private val receiver: SavingsPlanSetupViewModel) :
    Function1<Boolean, Unit> {

    override fun invoke(focused: Boolean) {
        val viewModel = receiver as SavingsPlanSetupViewModel
        val focusedField = viewModel.focusedField
        // Gaining focus always takes it, even from the total or an item.
        if (focused) {
            focusedField.value = "name"
        } else if (focusedField.value == "name") {
            // Losing focus only clears it when the name field held it
            viewModel.focusedField.value = null
        }
    }
}
