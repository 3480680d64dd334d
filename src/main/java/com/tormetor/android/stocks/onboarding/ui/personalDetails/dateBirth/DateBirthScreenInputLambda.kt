/*
 * Puts the date form inside a number pad screen, so key presses and backspace come from the pad
 * rather than the read-only field, and passes the form state unchanged to DateBirthScreenContent.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.tormetor.android.stocks.ui.numberpad.NumberPadScreen

@Composable
internal fun DateBirthScreenInput(
    typeValue: (String) -> Unit,
    backspace: () -> Unit,
    scrollState: ScrollState,
    errorMessage: Int?,
    value: String,
    submitDate: () -> Unit,
    buttonEnabled: Boolean,
) {
        // Each wrapper is remembered keyed on its callback, so a new one is built only when the
        // passed lambda changes.
        NumberPadScreen(
            onKeyClick = remember(typeValue) { typeValueWrapper(typeValue) },
            onBackspaceClick = remember(backspace) { backspaceWrapper(backspace) },
            separator = "",
            content = {
                DateBirthScreenContent(
                    scrollState = scrollState,
                    errorMessage = errorMessage,
                    value = value,
                    submitDate = submitDate,
                    buttonEnabled = buttonEnabled,
                )
            }
        )
    }
