/*
 * Design-time preview of the dual nationality content in the default theme, with a selected
 * country and no loading or check state.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dualNationality

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.ui.theme.AppTheme

// Preview
@Preview
@Composable
private fun DualNationalityPreview() {
    AppTheme {
        // The country's name takes priority over noCountryTitle for the label, and every callback
        // here does nothing.
        DualNationalityScreen(
            progressViewState = defaultOnboardingProgressViewState,
            loading = false,
            visibleCheck = false,
            country = Country(
                localizedName = "United States",
                countryCode = "US",
                isEu = false
            ),
            noCountryTitle = "I don't have a second nationality",
            onPositiveClick = { },
            onNegativeClick = { },
            onBackClick = { }
        )
    }
}
