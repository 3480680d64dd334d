/*
 * Composes the country-of-residence question from observed state: the current country, the current
 * step, the top bar icon, and the loading and submitted flags. Each State's value is read during
 * composition, so a change to any of them recomposes this content. The back, yes and no handlers
 * are built as action objects, and these read the current step when clicked rather than when
 * composed.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.residence

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration
import com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection.CountrySelectionNavArg

data class CountryOfResidenceScreenContent(
    private val currentCountry: State<Country?>,
    private val viewModel: CountryOfResidenceViewModel,
    private val currentStep: State<CurrentStepConfiguration?>,
    private val defaultBack: (CurrentStepConfiguration) -> Unit,
    private val openCountrySelection: (CountrySelectionNavArg) -> Unit,
    private val countrySelectionTitle: String,
    private val topBarIcon: State<Int?>,
    private val loading: State<Boolean>,
    private val answerSubmitted: State<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Nothing is drawn while the current country is null. Once a country arrives, the screen
        // appears with its loading, check and progress state. The yes answer submits through the
        // view model, and the no answer opens the country list.
        currentCountry.value?.let { country ->
            CountryOfResidenceScreenWithActions(
                topBarIcon = topBarIcon.value,
                loading = loading.value,
                visibleCheck = answerSubmitted.value,

                country = country,
                progressViewState = viewModel.progressIndicator,

                onBackClick = CurrentStepBackAction(defaultBack, currentStep),
                onPositiveClick = SubmitAnswerAction(viewModel),
                onNegativeClick = OpenCountrySelectionAction(openCountrySelection, countrySelectionTitle, currentStep),
            )
        }
    }
}
