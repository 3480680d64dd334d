/*
 * Renders PrimaryButtonWide labeled "Test" with ButtonState.PROGRESS and a click handler that does
 * nothing.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable

internal val PrimaryButtonLambda15: @Composable () -> Unit = {
    PrimaryButtonWide(
        text = "Test", onClick = {}, state = ButtonState.PROGRESS
    )
}
