/*
 * Renders the first stored screen content lambda inside the app theme, using the theme's default
 * settings.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.residence

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

class CountryOfResidencePreviewContent {
    @Composable
    operator fun invoke() {
        BuxTheme(content = CountryOfResidenceScreenLambdas.lambda1)
    }
}
