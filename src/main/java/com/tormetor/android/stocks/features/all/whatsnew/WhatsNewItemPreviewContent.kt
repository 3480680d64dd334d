/*
 * Renders the shared whatsNewLambda content inside BuxTheme, so the preview uses the app theme.
 */
package com.tormetor.android.stocks.features.all.whatsnew

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

private class WhatsNewItemPreviewContent {
    @Composable
    operator fun invoke() {
        BuxTheme(
            content = whatsNewLambda
        )
    }
}
