/*
 * Renders the country selection screen with the same title and six-country list as
 * CountrySelectionPreviewWithCountries, using identical arguments.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.model.onboarding.Country

@Composable
internal fun CountrySelectionPreviewWithCountriesSecond() {
    CountrySelectionScreen(
        title = "Find your nationality",
        countries = listOf("NL", "BE", "DE", "FR", "IT", "ES").map { Country(it) },
    )
}
