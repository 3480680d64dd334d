/*
 * Previews the setup screen with previewState(true, false), the inputting case without focus.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.runtime.Composable

@Composable
internal fun SavingsPlanSetupPreviewInputting() {
    SavingsPlanSetupScreenPreview(previewState(true, false))
}
