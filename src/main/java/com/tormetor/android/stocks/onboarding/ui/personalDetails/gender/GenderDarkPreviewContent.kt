/*
 * Shows the gender step in the Compose preview pane under the dark theme, with a default progress
 * state and no-op callbacks.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.gender

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.ui.theme.BuxTheme
import progress.ProgressViewState

@Composable
@Preview
private fun GenderDarkPreview() {
    BuxTheme(darkTheme = true) {
        GenderScreen(
            progressViewState = ProgressViewState()
        )
    }
}
