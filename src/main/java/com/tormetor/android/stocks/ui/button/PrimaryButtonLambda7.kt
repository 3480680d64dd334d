/*
 * Renders primaryButtonBordered with a fixed label and a click handler that does nothing.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable

internal val PrimaryButtonLambda7: @Composable () -> Unit = {
    primaryButtonBordered(
        text = "I have borders", onClick = {}
    )
}
