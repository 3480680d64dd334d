/*
 * Passes the same label, empty click handler and PROGRESS state as SecondaryButtonLambda6, but
 * calls secondaryButtonWide.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable

internal val SecondaryButtonLambda7: @Composable () -> Unit = {
    secondaryButtonWide(
        text = "Take me to my email",
        onClick = {}, state = ButtonState.PROGRESS
    )
}
