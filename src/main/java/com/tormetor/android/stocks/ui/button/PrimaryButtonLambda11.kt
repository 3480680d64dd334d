/*
 * Renders PrimaryButtonWide with an empty click handler and PrimaryButtonLambda10 as its only
 * icon, in the start slot.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable

internal val PrimaryButtonLambda11: @Composable () -> Unit = {
    PrimaryButtonWide(
        text = "Take me to my email", onClick = {},
        startIcon = PrimaryButtonLambda10
    )
}
