/*
 * Holds the confirmation flag, the shared input state and the open-email callback, and passes them
 * unchanged to LoginConfirmationScreen on invoke. The MutableState is passed by reference, so the
 * screen sees later edits to the input.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class LoginConfirmationScreenContent(
    private val showEmailConfirmation: Boolean,
    private val inputValue: MutableState<String>,
    private val onOpenEmail: () -> Unit
) {
    @Composable
    operator fun invoke() {
        LoginConfirmationScreen(
            showEmailConfirmation = showEmailConfirmation,
            inputValue = inputValue,
            onOpenEmail = onOpenEmail,
        )
    }
}
