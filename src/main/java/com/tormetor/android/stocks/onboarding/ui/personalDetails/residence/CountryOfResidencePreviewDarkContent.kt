/*
 * Renders the second stored screen content lambda inside the app theme with the dark theme forced
 * on.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.residence

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

class CountryOfResidencePreviewDarkContent {
    @Composable
    operator fun invoke() {
        BuxTheme(darkTheme = true, content = CountryOfResidenceScreenLambdas.lambda2)
    }
}
