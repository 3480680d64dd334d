/*
 * Body content for the social login screen. It composes the input form and then the email
 * confirmation screen, both from the same shared text state. Because both receive the same
 * MutableState, the confirmation screen shows the email typed into the form.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class SocialLoginScreenBodyContent(
    private val inputValue: MutableState<String>,
    private val inputValid: MutableState<Boolean>,
    private val onEmailLoginClick: (String) -> Unit,
    private val onSupportOpenClick: () -> Unit,
    private val onGoogleLogin: () -> Unit,
    private val loading: Boolean,
    private val socialLoading: Boolean,
    private val showEmailConfirmation: Boolean,
    private val onOpenEmail: () -> Unit
) {
    @ExperimentalAnimationApi
    @Composable
    operator fun invoke(it: PaddingValues) {
        LoginInputForm(
            inputValue = inputValue,
            inputValid = inputValid,
            onEmailLoginClick = onEmailLoginClick,
            onSupportOpenClick = onSupportOpenClick,
            onGoogleLogin = onGoogleLogin,
            loading = loading,
            socialLoading = socialLoading,
        )

        // This call is composed after the form whatever the flag's value. showEmailConfirmation is
        // passed on, so showing or hiding the confirmation is left to LoginConfirmationScreen.
        LoginConfirmationScreen(
            showEmailConfirmation = showEmailConfirmation,
            inputValue = inputValue,
            onOpenEmail = onOpenEmail,
        )
    }
}
