/*
 * Previews the date-of-birth screen in dark theme with empty text, no error and the next button
 * enabled.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.ui.theme.AppTheme

@Composable
@Preview
fun DateBirthDarkPreview() {
    AppTheme(isInDarkTheme = true) {
        DateBirthScreen(
            value = "",
            errorMessage = null,
            buttonEnabled = true,
        )
    }
}
