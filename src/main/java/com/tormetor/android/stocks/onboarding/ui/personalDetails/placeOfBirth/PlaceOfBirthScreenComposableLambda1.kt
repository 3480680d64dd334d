/*
 * Renders PlaceOfBirthTopBar with fixed sample values: personal-details progress at 77, an empty
 * title, country "NL" flagged as not selected, and a fresh FocusRequester.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.placeOfBirth

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import progress.state.CurrentUserProgressViewState

/**
 * Differs from composableLambda2 only in isCountryNotSelected, which is true here.
 */
internal val composableLambda1: @Composable () -> Unit = {
    PlaceOfBirthTopBar(
        progressState = CurrentUserProgressViewState(ProgressStep.PERSONAL_DETAILS, 77),
        formattedTitle = "",
        selectedCountry = Country("NL"),
        isCountryNotSelected = true,
        focusRequester = FocusRequester()
    )
}
