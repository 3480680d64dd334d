/*
 * Composable lambda that draws the residence screen with fixed sample arguments: the close icon,
 * two false flags, the country "NL", and progress at the personal details step with value 10.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.residence

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import progress.state.CurrentUserProgressViewState

internal val CountryOfResidenceScreenLambda1: @Composable () -> Unit = {
    CountryOfResidenceScreenWithActions(
        R.drawable.ic_close,
        false,
        false,
        Country("NL"),
        CurrentUserProgressViewState(ProgressStep.PERSONAL_DETAILS, 10),
    )
}
