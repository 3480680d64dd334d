/*
 * Supplies a Compose tooling preview entry point that composes inside the app's BuxTheme.
 */
package com.tormetor.android.stocks.features.raltatec.start

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.ui.theme.BuxTheme

class SavingsPlanStartScreenPreviewContent {

    @Preview
    @Composable
    operator fun invoke() {
        BuxTheme {
        }
    }
}
