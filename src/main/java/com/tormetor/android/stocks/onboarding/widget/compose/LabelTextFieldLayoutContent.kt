/*
 * Lays out the label around coreTextField from inputs captured at construction. Focus here is a
 * plain Boolean, not observed state, so it changes only with a new instance.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.compose.runtime.Composable

internal class LabelTextFieldLayoutContent(
    private val focused: Boolean,
    private val error: Boolean,
    private val value: String,
    private val hint: String,
    private val testTag: String,
    private val coreTextField: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        TextFieldLabelLayout(focused, error, value, hint, testTag, coreTextField)
    }
}
