/*
 * Renders NumberPad with handlers that ignore every press, and with a comma as the separator key.
 */
package com.tormetor.android.stocks.ui.numberpad

import androidx.compose.runtime.Composable

@Composable
internal fun NumberPadPreviewContent() {
  NumberPad(
    onKeyClick = NumberPadPreviewOnValueChange,
    onBackspaceClick = NumberPadPreviewOnBackspace,
    separator = ",",
  )
}
