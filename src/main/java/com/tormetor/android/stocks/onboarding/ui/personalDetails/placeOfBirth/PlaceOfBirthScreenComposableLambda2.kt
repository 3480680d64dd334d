/*
 * Renders PlaceOfBirthTopBar with fixed sample values: personal-details progress at 77, an empty
 * title, and country "NL" shown as selected, plus a new FocusRequester.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.placeOfBirth

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import progress.state.CurrentUserProgressViewState

/**
 * Differs from composableLambda1 only in isCountryNotSelected, which is false here.
 */
internal val composableLambda2: @Composable () -> Unit = {
    PlaceOfBirthTopBar(
        progressState = CurrentUserProgressViewState(ProgressStep.PERSONAL_DETAILS, 77),
        formattedTitle = "",
        selectedCountry = Country("NL"),
        isCountryNotSelected = false,
        focusRequester = FocusRequester()
    )
}
