/*
 * Registers the dual-nationality navigation destination and draws its screen. The route reads a
 * parcelable config argument holding form details and an optional country; if none is found, the
 * destination draws nothing. The public screen observes the view model's LiveData values and its
 * form-details flow. It calls setup until that flow emits details, then passes them to
 * goToNextStep. Country picking is handed out through openCountrySelection, while the private
 * overload only lays out the progress step from plain values.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dualNationality

import android.content.Context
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
import androidx.navigation.navArgument
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import com.tormetor.android.stocks.onboarding.widget.compose.CommonProgressStep
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingProgressScaffold
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingStep
import progress.state.CurrentUserProgressViewState

fun NavGraphBuilder.dualNationalityStepBuilder(
    context: Context,
    navController: NavHostController,
    openCountrySelection: (Pair<String, List<Country>>) -> Unit,
    goToNextStep: ((FormPersonalDetails) -> Unit)?
) {
    composable(
        "DualNationality/{config}",
        arguments = listOf(navArgument("config") { type = DualNationalityConfigType(context) })
    ) { backStackEntry ->
        val config = backStackEntry.arguments?.getParcelable<DualNationalityConfig>("config") ?: return@composable

        DualNationalityScreen(
            onBackClick = { navController.popBackStack() },
            personalDetails = config.personalDetails,
            country = config.country,
            openCountrySelection = openCountrySelection,
            goToNextStep = { goToNextStep?.invoke(it) },
        )
    }
}

@Composable
fun DualNationalityScreen(
    onBackClick: () -> Unit,
    personalDetails: FormPersonalDetails,
    country: Country? = null,
    openCountrySelection: (Pair<String, List<Country>>) -> Unit,
    goToNextStep: (FormPersonalDetails) -> Unit,
    model: DualNationalityViewModel = hiltViewModel(),
) {
    val showSpinner by model.showSpinnerData.observeAsState(false)
    val loading by model.loading.observeAsState(false)
    val selectedCountry by model.selectedCountryData.observeAsState()
    val error by model.errorMessageData.observeAsState()
    val countryOptions by model.countryOptionsData.observeAsState()
    // The flow is collected with null as its first value; null means the view model has not yet
    // produced finished details for this step.
    val formDetails by model.formDetails.collectAsState(null)
    val errorText = error?.let { stringResource(it) }

    // The effect restarts whenever one of its keys changes. While formDetails is null it sets up
    // the view model with the incoming details and country. Once the view model emits details, the
    // restarted effect forwards them to goToNextStep.
    LaunchedEffect(personalDetails, country, formDetails) {
        val details = formDetails
        if (details == null) {
            model.setup(personalDetails, country)
        } else {
            goToNextStep(details)
        }
    }

    // The title is resolved here during composition because stringResource is composable and
    // cannot be called inside the click lambda.
    val title = stringResource(R.string.onboarding_personal_information_nationality_search_placeholder)
    OnboardingStep(model) {
        DualNationalityScreen(
            progress = model.step,
            errorMessage = errorText,
            onCountryClick = { openCountrySelection(title to countryOptions.orEmpty()) },
            onClearClick = { model.clearCountry() },
            onBackClick = onBackClick,
            showSpinner = showSpinner,
            loading = loading,
            country = selectedCountry,
        )
    }
}

@Composable
private fun DualNationalityScreen(
    progress: CurrentUserProgressViewState,
    showSpinner: Boolean,
    loading: Boolean,
    country: Country? = null,
    errorMessage: String? = null,
    onCountryClick: () -> Unit = {},
    onClearClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    val context = LocalContext.current
    val emptyAnswerText = stringResource(R.string.onboarding_personal_information_dual_nationality_empty_answer)
    OnboardingProgressScaffold(onBackClick, progress, R.drawable.ic_back_arrow) {
        // Continue is enabled only once a country is selected. The spinner shows if either loading
        // flag is true. Without a country, the subtitle falls back to the empty-answer text and no
        // flag image is drawn.
        CommonProgressStep(
            title = R.string.onboarding_personal_information_dual_nationality_title,
            primaryButtonEnabled = country != null,
            loading = loading || showSpinner,
            subTitle = country?.value ?: emptyAnswerText,
            subTitleError = errorMessage,
            onClick = { onCountryClick() },
            onClearClick = { onClearClick() },
            subTitleImage = country?.getFlagBitmap(context),
        )
    }
}
