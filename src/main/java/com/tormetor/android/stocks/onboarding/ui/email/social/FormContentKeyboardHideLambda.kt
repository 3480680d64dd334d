/*
 * Keyboard-action handler that hides the software keyboard when the action fires.
 */
package com.tormetor.android.stocks.onboarding.ui.email.social

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class FormContentKeyboardHideLambda(
    private val keyboardController: SoftwareKeyboardController?,
) : Lambda<Unit>(1),
    Function1<KeyboardActionScope, Unit> {
    /**
     * The controller is nullable, and with null this does nothing.
     */
    override fun invoke(p1: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
