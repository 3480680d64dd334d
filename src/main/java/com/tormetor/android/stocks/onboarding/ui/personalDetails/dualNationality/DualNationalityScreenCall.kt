/*
 * Stateful wrapper that reads the dual nationality view model's streams and passes them to the
 * stateless content composable. A Yes tap opens country selection with the loaded nationality
 * list, and a No tap submits the answer through the view model. Once the view model publishes
 * filled personal details, they are handed to goToNextStep.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dualNationality

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection.CountrySelectionNavArg
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails

/**
 * Dual nationality step: asks whether the user has a second nationality and opens the country selection
 * when the answer is positive.
 */
@Composable
fun DualNationalityScreen(
    onBackClick: () -> Unit,
    personalDetails: FormPersonalDetails,
    selectedCountry: Country?,
    openCountrySelection: (CountrySelectionNavArg) -> Unit,
    goToNextStep: (FormPersonalDetails) -> Unit,
    viewModel: DualNationalityViewModel = hiltViewModel()
) {
    // Stays null until the view model emits completed form details, and that emission is the
    // signal to advance.
    val nextStepReady by viewModel.formDetails.collectAsState(null)
    val nationalities by viewModel.countryOptionsData.observeAsState()
    val loading by viewModel.loading.observeAsState(false)
    // Drives the check mark that appears once an answer has been submitted.
    val answersSubmitted by viewModel.showSpinnerData.observeAsState(false)
    val currentCountry by viewModel.selectedCountryData.observeAsState()
    val noCountryTitle = stringResource(R.string.onboarding_personal_information_dual_nationality_no_value_option)
    val countrySelectionTitle = stringResource(R.string.onboarding_personal_information_dual_nationality_title)

    // Runs again whenever the form becomes ready or a new country arrives from selection. Each run
    // first advances if the form is ready, then repeats setup, then applies the selected country,
    // in that order.
    LaunchedEffect(nextStepReady, selectedCountry) {
        nextStepReady?.let { filledPersonalDetails ->
            goToNextStep(filledPersonalDetails)
        }
        viewModel.setup(personalDetails)
        selectedCountry?.let {
            viewModel.countrySelected(it)
        }
    }

    // If the nationalities have not loaded yet, country selection opens with an empty list.
    DualNationalityScreen(
        progressViewState = viewModel.progressStep,
        loading = loading,
        visibleCheck = answersSubmitted,
        country = currentCountry,
        noCountryTitle = noCountryTitle,
        onPositiveClick = {
            openCountrySelection(
                CountrySelectionNavArg(
                    title = countrySelectionTitle,
                    countryList = nationalities.orEmpty(),
                    true
                )
            )
        },
        onNegativeClick = { viewModel.submitAnswer() },
        onBackClick = onBackClick
    )
}
