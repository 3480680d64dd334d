/*
 * Renders the country selection screen with a title and an empty list, exercising the no-countries
 * case.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection

import androidx.compose.runtime.Composable

@Composable
internal fun CountrySelectionPreviewEmpty() {
    CountrySelectionScreen(
        title = "Find your nationality",
        countries = emptyList(),
    )
}
