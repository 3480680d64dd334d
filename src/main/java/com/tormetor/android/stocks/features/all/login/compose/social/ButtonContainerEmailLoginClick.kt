/*
 * Click handler for the email login button. It hides the soft keyboard if one is present, then
 * sends the current input to the login callback.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

class ButtonContainerEmailLoginClick(
    private val keyboardController: SoftwareKeyboardController?,
    private val onEmailLoginClick: (String) -> Unit,
    private val inputValue: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        onEmailLoginClick(inputValue.value.trim())
    }
}
