/*
 * Ends name editing by clearing focus. A blank input is reset to the loaded plan type's name, and
 * a non-blank one is saved through saveName only for an existing plan; for other plan types
 * nothing more happens here.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SubmitNameAction(private val receiver: SavingsPlanSetupViewModel) :
    Function0<Unit> {

    override fun invoke() {
        val viewModel = receiver as SavingsPlanSetupViewModel
        viewModel.focusedField.value = null
        val isBlank = viewModel.nameInput.value.isBlank()
        val loaded = viewModel.loadedState
        if (isBlank) {
            // A blank name falls back to the plan's current name
            viewModel.savedStateHandle["name"] = loaded.type.name
        } else if (loaded.type is SavingsPlanType.Existing) {
            viewModel.viewModelScope.launch { viewModel.saveName() }
        }
    }
}
