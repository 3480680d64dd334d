/*
 * Asks the focus manager to clear the current focus. It is declared suspend so that a
 * LaunchedEffect coroutine can call it.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.ui.focus.FocusManager

internal class NameInputFocusClear(
    val focusManager: FocusManager,
)

internal suspend operator fun NameInputFocusClear.invoke() {
    focusManager.clearFocus()
}
