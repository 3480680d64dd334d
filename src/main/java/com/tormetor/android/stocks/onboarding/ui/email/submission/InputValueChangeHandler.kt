/*
 * Callback that writes each new text from the field into the shared input state, replacing the old
 * value as given.
 */
package com.tormetor.android.stocks.onboarding.ui.email.submission

import androidx.compose.runtime.MutableState

internal class InputValueChangeHandler(private val inputValue: MutableState<String>) : (String) -> Unit {

    override fun invoke(newInputValue: String) {
        inputValue.value = newInputValue
    }
}
