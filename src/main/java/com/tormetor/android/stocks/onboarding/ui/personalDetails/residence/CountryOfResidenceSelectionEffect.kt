/*
 * Runs one pass of the screen's side effect: it reports a chosen country to the view model, then
 * moves on once the next step's details are ready.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.residence

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import kotlinx.coroutines.launch

data class CountryOfResidenceSelectionEffect(
    private val selectedCountry: Country?,
    private val viewModel: CountryOfResidenceViewModel,
    private val goToNextStep: (FormPersonalDetails) -> Unit,
    private val nextStepReady: State<FormPersonalDetails?>,
) {
    suspend operator fun invoke() {
        // A null selection means nothing was chosen, so the view model is not told.
        selectedCountry?.let { country ->
            viewModel.countrySelected(country)
        }
        // Reads nextStepReady once per call; if it is still null, this pass does not navigate.
        nextStepReady.value?.let { details ->
            goToNextStep(details)
        }
    }
}
