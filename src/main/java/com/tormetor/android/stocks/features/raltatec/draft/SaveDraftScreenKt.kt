package com.tormetor.android.stocks.features.raltatec.draft

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.ui.theme.BuxTheme

/**
 * Previews with fixed sample texts and no-op callbacks, so no view model or remote config lookup
 * is needed.
 */
@Composable
@Preview(device = Devices.NEXUS_5)
internal fun SaveDraftScreenPreview() {
    BuxTheme(false) {
        SaveDraftScreen(
            title = "Save this investment plan?",
            body = "Need some time? You can save this investment plan until tomorrow and come back to it at any time before it takes place.",
            primaryButton = "Save and exit plan",
            secondaryButton = "Exit without save",
            onPrimaryClick = {},
            onSecondaryClick = {},
            onCloseClick = {}
        )
    }
}
