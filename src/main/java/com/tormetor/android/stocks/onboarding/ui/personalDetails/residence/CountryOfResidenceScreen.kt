/*
 * Builds the country-of-residence onboarding step and registers it as a navigation route.
 * residenceStepBuilder maps the "CountryOfResidence" route to content built from the NavController
 * and the step callbacks. CountryOfResidenceScreen turns the view model's LiveData and flow into
 * Compose state and hands that state to the step content inside OnboardingStep.
 * CountryOfResidenceScreenWithActions is a stateless variant that takes plain values and puts the
 * yes/no content inside a progress scaffold. Each piece gets a lambda from a factory call and
 * invokes it right away.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.residence

import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection.CountrySelectionNavArg
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration
import androidx.navigation.NavController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingProgressScaffold
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingStep
import progress.state.CurrentUserProgressViewState

/**
 * Stateful entry point: reads state from the view model and passes it to the content.
 * selectedCountry is the country picked in the country selection, null until one is picked.
 */
@Composable
fun CountryOfResidenceScreen(
    defaultBack: (CurrentStepConfiguration) -> Unit,
    openCountrySelection: (CountrySelectionNavArg) -> Unit,
    selectedCountry: Country? = null,
    goToNextStep: (FormPersonalDetails) -> Unit,
    viewModel: CountryOfResidenceViewModel = hiltViewModel(),
) {
    // loading and submitting start as false until the LiveData emits. The step and the
    // navigation icon start as null.
    val loading = viewModel.loading.observeAsState(false)
    // These are passed on as State holders and are not read here, so this function itself never
    // reads their values.
    val currentCountry = viewModel.selectedCountry.observeAsState(null)
    val currentStep = viewModel.liveData().observeAsState()
    val topBarIcon = viewModel.navigationIcon.observeAsState()
    val answerSubmitted = viewModel.submitting.observeAsState(false)
    // stringResource is composable, so the title is resolved here during composition and then
    // handed to the content as a plain String.
    val countrySelectionTitle: String =
        stringResource(R.string.onboarding_personal_information_country_search_placeholder)

    // The answer is null until the flow first emits, so the effect below also runs once with a
    // null answer.
    val nextStepReady = viewModel.answers.collectAsState(null)

    // Keyed on both values, the effect cancels and restarts only when the picked country or the
    // emitted answer changes. A recomposition with the same pair does not rerun it.
    LaunchedEffect(selectedCountry, nextStepReady.value) {
        // The State holder is passed rather than its value, so the effect can read the answer's
        // current value.
        CountryOfResidenceSelectionEffect(selectedCountry, viewModel, goToNextStep, nextStepReady)()
    }

    OnboardingStep(viewModel, defaultBack) {
        CountryOfResidenceScreenContent(
            currentCountry,
            viewModel,
            currentStep,
            defaultBack,
            openCountrySelection,
            countrySelectionTitle,
            topBarIcon,
            loading,
            answerSubmitted,
        )()
    }
}

/**
 * Stateless: the caller supplies every value, and the three click callbacks default to no-ops so
 * callers can leave them out.
 */
@Composable
fun CountryOfResidenceScreenWithActions(
    topBarIcon: Int?,
    loading: Boolean,
    visibleCheck: Boolean,
    country: Country,
    progressViewState: CurrentUserProgressViewState?,
    onBackClick: () -> Unit = {},
    onPositiveClick: () -> Unit = {},
    onNegativeClick: () -> Unit = {},
) {
    // LocalContext can only be read during composition, so it is captured here and passed into the
    // yes/no content.
    val context = LocalContext.current

    // A null progressViewState or topBarIcon is passed to the scaffold unchanged.
    OnboardingProgressScaffold(
        onBackClick = onBackClick,
        progressState = progressViewState,
        navigationIcon = topBarIcon,
    ) {
        CountryOfResidenceYesNoContent(loading, visibleCheck, country, onPositiveClick, onNegativeClick, context)()
    }
}

fun NavGraphBuilder.residenceStepBuilder(
    navController: NavController,
    defaultBack: (CurrentStepConfiguration) -> Unit,
    openCountrySelection: (CountrySelectionNavArg) -> Unit,
    goToNextStep: (FormPersonalDetails) -> Unit,
) {
    // Navigating to this step requires this exact route string.
    composable("CountryOfResidence") {
        // The factory builds the content from the controller and callbacks, and then it is invoked
        // with the route's NavBackStackEntry.
        CountryOfResidenceNavContent(navController, defaultBack, openCountrySelection, goToNextStep)(it)
    }
}
