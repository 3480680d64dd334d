/*
 * Previews the setup screen with previewState(true, true), the inputting case with focus.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.runtime.Composable

@Composable
internal fun SavingsPlanSetupPreviewInputtingWithFocus() {
    SavingsPlanSetupScreenPreview(previewState(true, true))
}
