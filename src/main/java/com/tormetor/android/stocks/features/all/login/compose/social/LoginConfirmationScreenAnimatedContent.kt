/*
 * Content for an AnimatedVisibility scope that shows the magic-link email confirmation screen. The
 * input state is read during composition, so the screen shows the email typed at that moment and
 * recomposes if it changes.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.tormetor.android.stocks.features.all.login.compose.LoginMagicLinkEmailConfirmationScreen

class LoginConfirmationScreenAnimatedContent(
    private val inputValue: MutableState<String>,
    private val onOpenEmail: () -> Unit
) {
    @ExperimentalAnimationApi
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // The email shown is the raw input value. It is not trimmed the way the login click trims
        // it.
        LoginMagicLinkEmailConfirmationScreen(
            loginEmail = inputValue.value,
            onOpenEmail = onOpenEmail,
        )
    }
}
