/*
 * Stores the main form's text and validity states, its layout modifier, the Google callback and
 * the social loading flag, and passes them all to MainForm when invoked. It holds no email or
 * support callback, only the Google one.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class MainFormContent(
    private val inputValue: MutableState<String>,
    private val inputValid: MutableState<Boolean>,
    private val modifier: Modifier,
    private val onGoogleLogin: () -> Unit,
    private val socialLoading: Boolean
) {
    @Composable
    operator fun invoke() {
        MainForm(
            inputValue = inputValue,
            inputValid = inputValid,
            modifier = modifier,
            onGoogleLogin = onGoogleLogin,
            socialLoading = socialLoading,
        )
    }
}
