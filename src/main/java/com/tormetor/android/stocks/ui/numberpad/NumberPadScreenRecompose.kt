/*
 * Passes every argument unchanged to NumberPadScreen, including shown and the content block, so
 * the layout and keypad animation come from NumberPadScreen alone.
 */
package com.tormetor.android.stocks.ui.numberpad

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun NumberPadScreenRecompose(
    onKeyClick: (String) -> Unit,
    onBackspaceClick: () -> Unit,
    separator: String,
    modifier: Modifier,
    shown: Boolean,
    content: @Composable () -> Unit,
) {
  NumberPadScreen(
    onKeyClick = onKeyClick,
    onBackspaceClick = onBackspaceClick,
    separator = separator,
    modifier = modifier,
    shown = shown,
    content = content,
  )
}
