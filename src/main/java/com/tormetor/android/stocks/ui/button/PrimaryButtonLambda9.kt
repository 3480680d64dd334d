/*
 * Renders PrimaryButtonWide with PrimaryButtonLambda8 in the end-icon slot and no start icon
 * passed.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable

internal val PrimaryButtonLambda9: @Composable () -> Unit = {
    PrimaryButtonWide(
        text = "Take me to my email", onClick = {},
        endIcon = PrimaryButtonLambda8
    )
}
