/*
 * Shows ProgressAppBarPreview inside BuxTheme with its default arguments, the counterpart of the
 * dark-theme preview lambda.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

class ProgressAppBarPreviewLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BuxTheme {
            ProgressAppBarPreview()
        }
    }
}
