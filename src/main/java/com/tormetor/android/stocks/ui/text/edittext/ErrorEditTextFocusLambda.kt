package com.tormetor.android.stocks.ui.text.edittext

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import kotlin.jvm.internal.Lambda

/**
 * Updates the focused state when focus changes in [ErrorEditText].
 */
internal class ErrorEditTextFocusLambda(
    private val focused: MutableState<Boolean>
) : Lambda<Unit>(1), Function1<FocusState, Unit> {
    override fun invoke(it: FocusState) {
        // Writing the MutableState recomposes its readers; only isFocused is kept from the
        // FocusState.
        focused.value = it.isFocused
    }
}
