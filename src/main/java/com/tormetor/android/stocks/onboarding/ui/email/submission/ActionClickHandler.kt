/*
 * Reads the input state when clicked and hands its whitespace-trimmed text to the action callback.
 */
package com.tormetor.android.stocks.onboarding.ui.email.submission

import androidx.compose.runtime.State

internal class ActionClickHandler(
    private val onActionClick: (String) -> Unit,
    private val inputValue: State<String>
) : () -> Unit {

    override fun invoke() {
        onActionClick(inputValue.value.trim())
    }
}
