/*
 * Shows ProgressAppBarPreview inside BuxTheme with isDark set to true, the dark-theme counterpart
 * of ProgressAppBarPreviewLambda.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

class ProgressAppBarDarkPreviewLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BuxTheme(isDark = true) {
            ProgressAppBarPreview()
        }
    }
}
