/*
 * Supplies a composable that renders DualNationalityContent for the personal details step at
 * progress value 22, not loading, without spinner and with no selectedCountry passed.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dualNationality

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import progress.state.CurrentUserProgressViewState

internal val DualNationalityComposableLambda2: @Composable () -> Unit = {
    DualNationalityContent(
        currentUserProgressViewState = CurrentUserProgressViewState(
            ProgressStep.PERSONAL_DETAILS,
            22,
        ),
        loading = false,
        showSpinner = false,
    )
}
