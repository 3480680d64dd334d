/*
 * Wraps a core text field composable in TextFieldLabelLayout. It reads the shared focus state
 * during composition, so a change to focused recomposes the label.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class LabelCoreTextFieldContent(
    private val focused: MutableState<Boolean>,
    private val error: Boolean,
    private val value: String,
    private val hint: String,
    private val testTag: String,
) {
    @Composable
    operator fun invoke(coreTextField: @Composable () -> Unit) {
        TextFieldLabelLayout(focused.value, error, value, hint, testTag, coreTextField)
    }
}
