/*
 * Renders socialButton in ButtonState.PROGRESS with a full-width modifier, the ic_back_arrow
 * drawable, a Google log-in label and an empty click handler; otherwise it matches
 * SocialButtonLambda1.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.R

internal val SocialButtonLambda2: @Composable () -> Unit = {
    socialButton(
        Modifier.fillMaxWidth(1f),
        ButtonState.PROGRESS, R.drawable.ic_back_arrow,
        "Log in with Google", {}
    )
}
