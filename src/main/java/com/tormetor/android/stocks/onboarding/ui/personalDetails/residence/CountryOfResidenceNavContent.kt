/*
 * Adapts a navigation back-stack entry into the country-of-residence screen. It passes the
 * navigation callbacks straight through and feeds the screen the country stored under
 * "selectedCountry" in that entry's saved state.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.residence

import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavController
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration
import com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection.CountrySelectionNavArg
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails

data class CountryOfResidenceNavContent(
    private val navController: NavController,
    private val defaultBack: (CurrentStepConfiguration) -> Unit,
    private val openCountrySelection: (CountrySelectionNavArg) -> Unit,
    private val goToNextStep: (FormPersonalDetails) -> Unit,
) {
    /**
     * The selection is read as observed state, so the screen recomposes when a value is written to
     * that key. Until a value is written it passes null.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Wraps goToNextStep so that the stored selection is removed from this entry first, and
        // only then are the details forwarded.
        CountryOfResidenceScreen(
            defaultBack = defaultBack,
            openCountrySelection = openCountrySelection,
            selectedCountry = it.savedStateHandle.getLiveData<Country>("selectedCountry").observeAsState().value,
            goToNextStep = { details ->
                it.savedStateHandle.remove<Country>("selectedCountry")
                goToNextStep(details)
            },
        )
    }
}
