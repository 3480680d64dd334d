package com.tormetor.android.stocks.onboarding.ui.personalDetails.residence

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingProgressScaffold
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingStep
import progress.state.CurrentUserProgressViewState

/**
 * Stateful entry point: reads state from the view model and passes it to the content.
 * unsupportedCountry is null unless the caller supplies one.
 */
@Composable
fun CountryOfResidenceScreen(
    defaultBack: (String) -> Unit,
    openCountrySelection: (String) -> Unit,
    unsupportedCountry: Country? = null,
    goToNextStep: (Country?) -> Unit,
    model: CountryOfResidenceViewModel = hiltViewModel(),
) {
    // loading and submitting start as false until the LiveData emits. stepState and navigationIcon
    // start as null.
    val loading by model.loading.observeAsState(false)
    val selectedCountry by model.selectedCountry.observeAsState(null)
    val stepState by model.stepState.observeAsState()
    val navigationIcon by model.navigationIcon.observeAsState()
    val submitting by model.submitting.observeAsState(false)
    val searchPlaceholderText: String =
        stringResource(R.string.onboarding_personal_information_country_search_placeholder)

    // answers is null until the flow first emits, so the effect below also runs once with null
    // answers.
    val answers by model.answers.collectAsState(null)

    // Keyed on both values: a change to either cancels the running effect and starts it again.
    LaunchedEffect(unsupportedCountry, answers) {
        countryOfResidenceEffect(
            unsupportedCountry = unsupportedCountry,
            model = model,
            goToNextStep = goToNextStep,
            answers = answers,
        )
    }

    OnboardingStep(model, defaultBack) {
        countryOfResidenceContent(
            selectedCountry,
            model,
            stepState,
            defaultBack,
            openCountrySelection,
            searchPlaceholderText,
            navigationIcon,
            loading,
            submitting,
        )
    }
}

/**
 * Stateless overload that takes plain values. Callbacks default to no-ops.
 */
@Composable
fun CountryOfResidenceScreen(
    titleResId: Int?,
    isLoading: Boolean,
    isEnabled: Boolean,
    country: Country?,
    progressState: CurrentUserProgressViewState?,
    onBackClick: () -> Unit = {},
    onCountryClick: () -> Unit = {},
    onContinueClick: () -> Unit = {},
) {
    // LocalContext can only be read during composition, so it is captured here and passed down.
    val context = LocalContext.current

    OnboardingProgressScaffold(
        onBackClick = onBackClick,
        progressState = progressState,
        navigationIcon = titleResId,
    ) {
        countryOfResidenceActions(
            isLoading = isLoading,
            isEnabled = isEnabled,
            country = country,
            onCountryClick = onCountryClick,
            onContinueClick = onContinueClick,
            context = context,
        )
    }
}

/**
 * goToNextStep is nullable here, while the stateful screen requires a non-null callback.
 */
fun NavGraphBuilder.residenceStepBuilder(
    navController: NavHostController,
    defaultBack: (String) -> Unit,
    openCountrySelection: (String) -> Unit,
    goToNextStep: ((Country?) -> Unit)?,
) {
    // Navigation to this step must use this exact route string.
    composable("CountryOfResidence") {
        countryOfResidenceStep(
            navController,
            defaultBack,
            openCountrySelection,
            goToNextStep,
        )
    }
}
