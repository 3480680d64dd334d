/*
 * Renders socialButton in ButtonState.IDLE with a full-width modifier, ic_back_arrow and the
 * Google log-in label; its arguments are identical to SocialButtonLambda1.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.R

internal val SocialButtonLambda3: @Composable () -> Unit = {
    socialButton(
        Modifier.fillMaxWidth(1f),
        ButtonState.IDLE, R.drawable.ic_back_arrow,
        "Log in with Google", {}
    )
}
