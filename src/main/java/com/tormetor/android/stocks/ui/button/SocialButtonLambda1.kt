package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.R

/**
 * Social button in the IDLE state using the ic_back_arrow icon, with a modifier from fillMaxWidth and 1f.
 */
internal val SocialButtonLambda1: @Composable () -> Unit = {
    socialButton(
        Modifier.fillMaxWidth(1f),
        ButtonState.IDLE, R.drawable.ic_back_arrow,
        "Log in with Google", {}
    )
}
