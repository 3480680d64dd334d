/*
 * Previews the setup screen with previewState(false, false), the default case.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.runtime.Composable

@Composable
internal fun SavingsPlanSetupPreviewDefault() {
    SavingsPlanSetupScreenPreview(previewState(false, false))
}
