/*
 * Supplies a composable that renders DualNationalityContent for the personal details step at
 * progress value 22, not loading, with no spinner and the country code NL already selected.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dualNationality

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import progress.state.CurrentUserProgressViewState

internal val DualNationalityComposableLambda1: @Composable () -> Unit = {
    DualNationalityContent(
        currentUserProgressViewState = CurrentUserProgressViewState(
            ProgressStep.PERSONAL_DETAILS,
            22,
        ),
        loading = false,
        showSpinner = false,
        selectedCountry = Country("NL"),
    )
}
