/*
 * Renders secondaryButton with a fixed label and an empty click handler, passing no state.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable

internal val SecondaryButtonLambda5: @Composable () -> Unit = {
    secondaryButton(
        text = "Take me to my email", onClick = {}
    )
}
