/*
 * Stores each edited TextFieldValue, including cursor selection, into the state, so readers of
 * that state recompose.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private class FormFieldValueChange(
    private val state: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        state.value = it
    }
}
