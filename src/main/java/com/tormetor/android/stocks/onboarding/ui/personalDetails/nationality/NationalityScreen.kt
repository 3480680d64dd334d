/*
 * Shows the nationality step of onboarding and registers it as a navigation destination. The
 * public composable collects the view model's loading, submitting, country, nationality-list and
 * submission state. It passes plain values to a private stateless composable that draws a title, a
 * progress bar or subtitle, a country button and a continue button. The navigation builder reads a
 * parcelable config argument and pops back if it is absent. Otherwise it passes along any country
 * stored in the back-stack entry's saved state, which a LaunchedEffect hands to the model or
 * replaces by forwarding submitted details.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.nationality

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.onboarding3.getParcelableCompat
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.onboarding.ui.personalDetails.PersonalDetailsNavArg
import com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection.CountrySelectionNavArg
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingProgressScaffold
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingStep
import com.tormetor.android.stocks.ui.theme.BuxTheme
import navargs.PersonalDetailsNavArgType
import progress.state.CurrentUserProgressViewState

@Composable
fun NationalityScreen(
    onBackClick: () -> Unit,
    personalDetails: FormPersonalDetails,
    country: Country? = null,
    openCountrySelection: (CountrySelectionNavArg) -> Unit,
    goToNextStep: (FormPersonalDetails) -> Unit,
    model: NationalityViewModel = hiltViewModel(),
) {
    // Starts as null, so the effect below forwards nothing until the model's flow emits submitted
    // details.
    val submittedDetails = model.detailsSubmissionFlow.collectAsState(initial = null)
    // The false initial value covers the first frame; the `?: false` fallbacks below also cover a
    // null value held by the LiveData itself.
    val loadingState = model.loading.observeAsState(false)
    val submittingState = model.submitting.observeAsState(false)
    val countryData = model.country.observeAsState()
    // Until this list loads, orEmpty below opens country selection with an empty list instead of
    // failing.
    val nationalities = model.step.observeAsState()

    val searchPlaceholder = stringResource(id = R.string.onboarding_personal_information_nationality_search_placeholder)

    OnboardingStep(viewModel = model) {
        NationalityScreen(
            progress = model.progress,
            loading = loadingState.value ?: false,
            submitting = submittingState.value ?: false,
            country = countryData.value,
            onCountryClick = { openCountrySelection(CountrySelectionNavArg(searchPlaceholder, nationalities.value.orEmpty(), true)) },
            onContinueClick = { model.submitAnswer() },
            onBackClick = { onBackClick() }
        )
    }

    // Forwards submitted details, or submits a country returned by the selection screen
    LaunchedEffect(personalDetails, country, submittedDetails.value) {
        // Written on every run before branching, so the model holds the current details before
        // countrySelected runs or a later submitAnswer uses them.
        model.detailsState.value = personalDetails
        val details = submittedDetails.value
        // Submitted details win over a returned country. Because submittedDetails is an effect
        // key, an emission reruns this block and moves to the next step even if a country is still
        // set.
        if (details != null) {
            goToNextStep(details)
        } else if (country != null) {
            model.countrySelected(country)
        }
    }
}

@Composable
private fun NationalityScreen(
    progress: CurrentUserProgressViewState,
    loading: Boolean,
    submitting: Boolean,
    country: Country?,
    onCountryClick: () -> Unit = {},
    onContinueClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    val context = LocalContext.current

    OnboardingProgressScaffold(onBackClick, progress, R.drawable.ic_back_arrow) {
        Column {
            Text(
                text = stringResource(
                    id = R.string.onboarding_personal_information_nationality_title
                ),
            )

            Spacer(modifier = Modifier.height(42.dp))

            // The progress bar takes the subtitle's place while either loading or submitting is
            // true, so the two never show together.
            if (loading || submitting) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth()
                )
            } else {
                Text(
                    text = stringResource(
                        id = R.string.onboarding_personal_information_nationality_subtitle
                    )
                )
            }

            // Shows the chosen country's code, or the search placeholder while no country is set.
            TextButton(onClick = onCountryClick) {
                Text(
                    text = country?.countryCode
                        ?: context.getString(R.string.onboarding_personal_information_nationality_search_placeholder)
                )
            }

            // Needs a country and no submission in progress, so the button cannot start a second
            // submitAnswer while one is running.
            Button(onClick = onContinueClick, enabled = country != null && !submitting) {
                Text(
                    text = context.getString(R.string.onboarding_personal_information_nationality_dialog_button)
                )
            }
        }
    }
}

fun NavGraphBuilder.nationalityStepBuilder(
    context: Context,
    navController: NavController,
    openCountrySelection: (CountrySelectionNavArg) -> Unit,
    goToNextStep: (FormPersonalDetails) -> Unit,
) {
    composable(
        "Nationality/{config}",
        arguments = listOf(
            navArgument("config") { type = PersonalDetailsNavArgType(context) }
        )
    ) { backStackEntry ->
        val arg = backStackEntry.arguments?.getParcelableCompat("config", PersonalDetailsNavArg::class.java)
        // A missing or unreadable config leaves the screen at once instead of rendering without
        // personal details.
        if (arg == null) {
            navController.popBackStack()
            return@composable
        }
        // Null until a Country is stored under "selectedCountry" in this entry's saved state. A
        // new value recomposes the screen and reruns the LaunchedEffect with it.
        val selectedCountry = backStackEntry.savedStateHandle.getLiveData<Country>("selectedCountry").observeAsState()

        NationalityScreen(
            country = selectedCountry.value,
            personalDetails = arg.personalDetails,
            onBackClick = {
                navController.popBackStack()
            },
            goToNextStep = { details ->
                backStackEntry.savedStateHandle.remove<Country>("selectedCountry")
                goToNextStep(details)
            },
            openCountrySelection = openCountrySelection
        )
    }
}

@Preview
@Composable
private fun NationalityPreview() {
    // This preview renders only placeholder text in the default theme, not the nationality screen
    // itself.
    BuxTheme {
        Text(text = "Should we go now?", style = MaterialTheme.typography.bodyLarge)
    }
}

@Preview
@Composable
private fun NationalityPreviewDark() {
    // Same placeholder preview with true passed to BuxTheme, which this preview's name marks as
    // the dark variant.
    BuxTheme(true) {
        Text(text = "Should we go now?", style = MaterialTheme.typography.bodyLarge)
    }
}
