/*
 * A click handler that opens country selection with a fixed title. The list shown is the current
 * step's countries of residence, and empty-state display is requested.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.residence

import androidx.compose.runtime.State
import com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection.CountrySelectionNavArg
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetailsConfig
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration

data class OpenCountrySelectionAction(
    private val openCountrySelection: (CountrySelectionNavArg) -> Unit,
    private val countrySelectionTitle: String,
    private val currentStep: State<CurrentStepConfiguration?>,
) : () -> Unit {
    override fun invoke() {
        // If the step state or its step is null, config is null here.
        val config = (currentStep.value?.step?.config as PersonalDetailsConfig?)
        // With no config or no country list, countries becomes an empty list. Selection still
        // opens, with showEmptyState set to true.
        val countries = config?.countriesOfResidence.orEmpty()

        openCountrySelection(
            CountrySelectionNavArg(
                title = countrySelectionTitle,
                countryList = countries,
                showEmptyState = true,
            ),
        )
    }
}
