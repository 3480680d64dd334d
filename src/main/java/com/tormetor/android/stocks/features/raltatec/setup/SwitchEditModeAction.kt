/*
 * Flips the editing flag by writing the negation of isEditing's current value under "editing" in
 * the saved state.
 */
package com.tormetor.android.stocks.features.raltatec.setup


internal class SwitchEditModeAction(private val receiver: SavingsPlanSetupViewModel) :
    Function0<Unit> {

    override fun invoke() {
        val viewModel = receiver as SavingsPlanSetupViewModel
        viewModel.savedStateHandle["editing"] = !viewModel.isEditing.value
    }
}
