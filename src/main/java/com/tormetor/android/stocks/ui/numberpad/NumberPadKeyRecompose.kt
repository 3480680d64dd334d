/*
 * Forwards the click handler, modifier and key content unchanged to NumberPadKey, and adds no
 * state or layout of its own.
 */
package com.tormetor.android.stocks.ui.numberpad

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun NumberPadKeyRecompose(
    onClick: () -> Unit,
    modifier: Modifier,
    key: @Composable () -> Unit,
) {
  NumberPadKey(
    onClick = onClick,
    modifier = modifier,
    key = key,
  )
}
