/*
 * Renders textButton with a fixed label and a click handler that does nothing.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable

internal val TextButtonLambda1: @Composable () -> Unit = {
    textButton(
        "Take me to my email",
        onClick = {}
    )
}
