/*
 * Renders secondaryButton in ButtonState.PROGRESS; apart from the state, it is the same call as
 * SecondaryButtonLambda5.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable

internal val SecondaryButtonLambda6: @Composable () -> Unit = {
    secondaryButton(
        text = "Take me to my email", onClick = {},
        state = ButtonState.PROGRESS
    )
}
