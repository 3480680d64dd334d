/*
 * Holds the email-button inputs as one value so they can be stored and rendered later by calling
 * the object. invoke passes every stored field unchanged to ButtonContainer, including the shared
 * text and validity states.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ButtonContainerContent(
    private val inputValue: MutableState<String>,
    private val inputValid: MutableState<Boolean>,
    private val loading: Boolean,
    private val onEmailLoginClick: (String) -> Unit,
    private val onSupportOpenClick: () -> Unit
) {
    @Composable
    operator fun invoke() = ButtonContainer(
        inputValue = inputValue,
        inputValid = inputValid,
        loading = loading,
        onEmailLoginClick = onEmailLoginClick,
        onSupportOpenClick = onSupportOpenClick,
    )

}
