/*
 * Keyboard action handler that only hides the soft keyboard and ignores its action scope argument.
 * If the controller is null, invoking it does nothing.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class MainFormKeyboardAction(private val keyboardController: SoftwareKeyboardController?) : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
