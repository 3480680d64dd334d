/*
 * Renders the country selection screen with six countries, each built by wrapping a two-letter
 * code string in Country.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.model.onboarding.Country

@Composable
internal fun CountrySelectionPreviewWithCountries() {
    CountrySelectionScreen(
        title = "Find your nationality",
        countries = listOf("NL", "BE", "DE", "FR", "IT", "ES").map { Country(it) },
    )
}
