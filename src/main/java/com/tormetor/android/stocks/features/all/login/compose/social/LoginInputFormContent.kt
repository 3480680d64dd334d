/*
 * Captures every input of the login form and renders LoginInputForm with them on invoke. These are
 * the shared text and validity states, the email, support and Google callbacks, and the two
 * loading flags. The two MutableState references are passed on rather than copied, so changes made
 * inside the form reach whoever created them.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class LoginInputFormContent(
    private val inputValue: MutableState<String>,
    private val inputValid: MutableState<Boolean>,
    private val onEmailLoginClick: (String) -> Unit,
    private val onSupportOpenClick: () -> Unit,
    private val onGoogleLogin: () -> Unit,
    private val loading: Boolean,
    private val socialLoading: Boolean
) {
    @Composable
    operator fun invoke() {
        LoginInputForm(
            inputValue = inputValue,
            inputValid = inputValid,
            onEmailLoginClick = onEmailLoginClick,
            onSupportOpenClick = onSupportOpenClick,
            onGoogleLogin = onGoogleLogin,
            loading = loading,
            socialLoading = socialLoading,
        )
    }
}
