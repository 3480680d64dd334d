/*
 * Passes the callbacks, separator and modifier straight to NumberPad, so whatever the caller gives
 * reaches the keypad unchanged.
 */
package com.tormetor.android.stocks.ui.numberpad

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun NumberPadRecompose(
    onKeyClick: (String) -> Unit,
    onBackspaceClick: () -> Unit,
    separator: String,
    modifier: Modifier,
) {
  NumberPad(
    onKeyClick = onKeyClick,
    onBackspaceClick = onBackspaceClick,
    separator = separator,
    modifier = modifier,
  )
}
