package com.tormetor.android.stocks.onboarding.ui.personalDetails.nationality

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingProgressScaffold
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingStep
import com.tormetor.android.stocks.onboarding.widget.compose.RoundedLinearProgressIndicator
import org.koin.androidx.compose.koinViewModel
import progress.state.CurrentUserProgressViewState

@Composable
fun NationalityScreen(
    onBackClick: () -> Unit,
    personalDetails: FormPersonalDetails,
    country: Country? = null,
    openCountrySelection: (String) -> Unit,
    goToNextStep: (FormPersonalDetails) -> Unit,
    model: NationalityViewModel = koinViewModel(),
) {
    // Holds the last emitted value for this composition. Once it is non-null it stays, so any
    // later rerun of the effect forwards it again.
    val submittedDetails = model.detailsSubmissionFlow.collectAsState(initial = null)
    val loadingState = model.loading.observeAsState(false)
    val submittingState = model.submitting.observeAsState(false)
    val countryData = model.country.observeAsState()
    val currentStep = model.step.observeAsState()

    val searchPlaceholder = stringResource(id = R.string.onboarding_personal_information_nationality_search_placeholder)

    OnboardingStep(step = model) {
        NationalityScreen(
            progress = model.progress,
            loading = loadingState.value ?: false,
            submitting = submittingState.value ?: false,
            country = countryData.value,
            onCountryClick = { openCountrySelection(searchPlaceholder) },
            onContinueClick = { model.submitAnswer() },
            onBackClick = { onBackClick() }
        )
    }

    // Forwards submitted details, or submits a country returned by the selection screen
    LaunchedEffect(personalDetails, country, submittedDetails.value) {
        // Set on every run so detailsState is present before countrySelected builds from it.
        model.detailsState.value = personalDetails
        val details = submittedDetails.value
        // Submitted details take priority over a returned country. After countrySelected emits,
        // the effect reruns with the new details and moves on.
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

            // The progress bar replaces the subtitle while the step loads or a submission is
            // pending.
            if (loading || submitting) {
                RoundedLinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth()
                )
            } else {
                Text(
                    text = stringResource(
                        id = R.string.onboarding_personal_information_nationality_subtitle
                    )
                )
            }

            TextButton(onClick = onCountryClick) {
                // Shows the country code, or the placeholder text while nothing is chosen.
                Text(
                    text = country?.countryCode
                        ?: context.getString(R.string.onboarding_personal_information_nationality_search_placeholder)
                )
            }

            // Needs a chosen country and is off during the submit delay, so continuing without a
            // country is never offered.
            Button(onClick = onContinueClick, enabled = country != null && !submitting) {
                Text(
                    text = context.getString(R.string.onboarding_personal_information_nationality_dialog_button)
                )
            }
        }
    }
}

/**
 * When goToNextStep is null, submitted details go nowhere.
 */
fun NavGraphBuilder.nationalityStepBuilder(
    context: Context,
    navController: NavHostController,
    openCountrySelection: (String) -> Unit,
    goToNextStep: ((FormPersonalDetails) -> Unit)?
) {
    composable(
        "Nationality/{config}",
        arguments = listOf(
            navArgument("config") { type = FormPersonalDetailsNavType(context) }
        )
    ) { backStackEntry ->
        val personalDetails = backStackEntry.arguments?.getParcelable<FormPersonalDetails>("config")
        // Without a readable config argument no details can be built, so the entry is left instead
        // of rendered.
        if (personalDetails == null) {
            navController.popBackStack()
            return@composable
        }

        NationalityScreen(
            country = backStackEntry.savedStateHandle.get<Country>("country"),
            personalDetails = personalDetails,
            onBackClick = {
                navController.popBackStack()
            },
            goToNextStep = { details ->
                goToNextStep?.invoke(details)
            },
            openCountrySelection = {
                openCountrySelection(it)
            }
        )
    }
}
