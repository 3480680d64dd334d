/*
 * Renders PrimaryButtonWide with both icon slots filled: PrimaryButtonLambda12 at the start and
 * PrimaryButtonLambda13 at the end.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable

internal val PrimaryButtonLambda14: @Composable () -> Unit = {
    PrimaryButtonWide(
        text = "Take me to my email", onClick = {},
        startIcon = PrimaryButtonLambda12, endIcon = PrimaryButtonLambda13
    )
}
