/*
 * Preview entry point that draws the shared sample PrimaryButtonContent7 inside the app theme, so
 * the MaterialTheme colors the buttons read are resolved.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

internal class PrimaryButtonBorderedPreview1 : (@Composable () -> Unit) {

    @Composable
    override fun invoke() {
        BuxTheme(content = PrimaryButtonLambdas.PrimaryButtonContent7)
    }
}
