/*
 * Holds every argument for one call of CountryOfResidenceScreen, including an explicit view model,
 * and makes that call when invoked during composition. Because it is a data class, two instances
 * built from equal arguments compare as equal.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.residence

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration
import com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection.CountrySelectionNavArg
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails

data class CountryOfResidenceScreenCall(
    private val defaultBack: (CurrentStepConfiguration) -> Unit,
    private val openCountrySelection: (CountrySelectionNavArg) -> Unit,
    private val selectedCountry: Country?,
    private val goToNextStep: (FormPersonalDetails) -> Unit,
    private val viewModel: CountryOfResidenceViewModel,
) {
    /**
     * Each field is forwarded unchanged to the parameter of the same name. A null selectedCountry
     * is passed on as null rather than being filtered out here.
     */
    @Composable
    operator fun invoke() {
        CountryOfResidenceScreen(
            defaultBack = defaultBack,
            openCountrySelection = openCountrySelection,
            selectedCountry = selectedCountry,
            goToNextStep = goToNextStep,
            viewModel = viewModel,
        )
    }
}
