/*
 * Design-time preview of the dual nationality content in dark theme, using the same inputs as the
 * light preview except for noCountryTitle.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dualNationality

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.ui.theme.AppTheme

// Preview
@Preview
@Composable
private fun DualNationalityPreviewDark() {
    AppTheme(darkTheme = true) {
        // noCountryTitle is null here, so if the country gives no name the label goes straight to
        // the string resource.
        DualNationalityScreen(
            progressViewState = defaultOnboardingProgressViewState,
            loading = false,
            visibleCheck = false,
            country = Country(
                localizedName = "United States",
                countryCode = "US",
                isEu = false
            ),
            noCountryTitle = null,
            onPositiveClick = { },
            onNegativeClick = { },
            onBackClick = { }
        )
    }
}
