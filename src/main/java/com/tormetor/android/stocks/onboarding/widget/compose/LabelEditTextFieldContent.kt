/*
 * Holds every argument of LabelEditTextField and forwards them unchanged when invoked, so a caller
 * can fix the field's inputs once and compose it later as a plain function call.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class LabelEditTextFieldContent(
    private val modifier: Modifier,
    private val textFieldModifier: Modifier,
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val hint: String,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val testTag: String,
    private val valid: Boolean,
) {
    @Composable
    operator fun invoke() {
        // Arguments go by position, so their order here must match LabelEditTextField's parameter
        // list.
        LabelEditTextField(
            modifier,
            textFieldModifier,
            value,
            onValueChange,
            hint,
            keyboardOptions,
            keyboardActions,
            testTag,
            valid,
        )
    }
}
