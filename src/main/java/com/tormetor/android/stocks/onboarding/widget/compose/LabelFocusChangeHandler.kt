/*
 * A focus-change callback that copies the focus flag into shared state, which
 * LabelCoreTextFieldContent reads to drive the label.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class LabelFocusChangeHandler(
    private val focused: MutableState<Boolean>,
) : (FocusState) -> Unit {
    override operator fun invoke(focusState: FocusState) {
        focused.value = focusState.isFocused
    }
}
