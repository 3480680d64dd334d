package com.tormetor.android.stocks.onboarding.ui.personalDetails.nationality

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.f0_2
import androidx.navigation.navArgument
import bundle.getParcelableCompat
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.onboarding.ui.personalDetails.PersonalDetailsNavArg
import com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection.CountrySelectionNavArg
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import com.tormetor.android.stocks.onboarding.ui.personalDetails.widget.YesNoQuestion
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.google.android.gms.internal.mlkit_vision_barcode.f6_2
import com.google.android.gms.internal.mlkit_vision_common.q4_2
import navargs.PersonalDetailsNavArgType
import progress.ProgressViewState

internal fun NavGraphBuilder.nationalityStepBuilder(
    route: String,
    context: Context,
    navController: f0_2,
    openCountrySelection: (CountrySelectionNavArg) -> Unit,
    goToNextStep: (FormPersonalDetails) -> Unit,
) {
    composable(
        route = route,
        arguments = listOf(
            navArgument("config") {
                // The "config" argument is typed as PersonalDetailsNavArg and is read back under
                // the same key below.
                type = PersonalDetailsNavArgType(context)
            },
        ),
    ) { backStackEntry ->
        val arg = backStackEntry.arguments?.getParcelableCompat("config", PersonalDetailsNavArg::class.java)
        val selectedCountry = f6_2.a(navController)
        // Without a parsed "config" argument this destination renders nothing.
        if (arg != null) {
            NationalityScreen(
                onBackClick = { navController.o() },
                personalDetails = arg.personalDetails,
                selectedCountry = selectedCountry?.value,
                openCountrySelection = openCountrySelection,
                goToNextStep = goToNextStep,
            )
        }
    }
}

@Composable
internal fun NationalityScreen(
    onBackClick: () -> Unit,
    personalDetails: FormPersonalDetails,
    selectedCountry: Country?,
    openCountrySelection: (CountrySelectionNavArg) -> Unit,
    goToNextStep: (FormPersonalDetails) -> Unit,
    viewModel: NationalityViewModel = hiltViewModel(),
) {
    val nextStepReady by viewModel.nextStepReadyState.collectAsStateWithLifecycle()
    val nationalities by viewModel.nationalitiesState.collectAsStateWithLifecycle()
    val currentCountry by viewModel.countryState.collectAsStateWithLifecycle()
    val loading by viewModel.loadingState.collectAsStateWithLifecycle()
    val answerSubmitted by viewModel.answerSubmittedState.collectAsStateWithLifecycle()
    // Resolved here because stringResource is composable and cannot be called inside the click
    // lambda.
    val countrySelectionTitle = stringResource(R.string.onboarding_personal_information_nationality_title)

    // Reruns whenever nextStepReady or selectedCountry changes. Each run passes a non-null
    // nextStepReady to goToNextStep, then resets the view model's country and details from the nav
    // argument.
    LaunchedEffect(nextStepReady, selectedCountry) {
        nextStepReady
            ?.let(goToNextStep)

        // Preselect the country of residence before applying a picked country
        viewModel.countryState.value = Country(personalDetails.countryOfResidence)
        viewModel.detailsState.value = personalDetails

        // A null selectedCountry keeps the residence country on screen. A picked country is
        // applied after the reset, so the pick overrides the preselection.
        if (selectedCountry != null) {
            viewModel.countrySelected(selectedCountry)
        }
    }

    Surface {
        NationalityScreen(
            progressViewState = viewModel.progress,
            loading = loading,
            visibleCheck = answerSubmitted,
            country = currentCountry,
            onPositiveClick = { viewModel.submitAnswer() },
            onNegativeClick = {
                CountrySelectionNavArg(
                    countrySelectionTitle,
                    nationalities.orEmpty(),
                    true,
                )
                    .let(openCountrySelection)
            },
            onBackClick = onBackClick,
        )
    }
}

@Composable
private fun NationalityScreen(
    progressViewState: ProgressViewState,
    loading: Boolean,
    visibleCheck: Boolean,
    country: Country?,
    onPositiveClick: () -> Unit = {},
    onNegativeClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    val context = LocalContext.current
    ProgressHeader(progressViewState, onBackClick) {
        // Until the view model holds a country, only the progress header is shown, with no
        // question.
        if (country != null) {
            YesNoQuestion(
                title = stringResource(R.string.onboarding_personal_information_nationality_subtitle),
                flag = remember(country.code) { q4_2.b(context, country.code) },
                description = country.countryName,
                yesLabel = stringResource(R.string.common_yes),
                noLabel = stringResource(R.string.common_no),
                loading = loading, visibleCheck = visibleCheck, onYesClick = onPositiveClick,
                onNoClick = onNegativeClick,
            )
        }
    }
}

@Preview
@Composable
private fun NationalityPreview() {
    BuxTheme {
        Text(text = "Should we go now?", style = MaterialTheme.typography.bodyLarge)
    }
}

@Preview
@Composable
private fun NationalityPreviewDark() {
    BuxTheme(true) {
        Text(text = "Should we go now?", style = MaterialTheme.typography.bodyLarge)
    }
}
