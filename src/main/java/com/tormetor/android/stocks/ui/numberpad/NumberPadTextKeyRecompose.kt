/*
 * Forwards the key string, the handler that receives it, and the modifier unchanged to
 * NumberPadTextKey.
 */
package com.tormetor.android.stocks.ui.numberpad

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun NumberPadTextKeyRecompose(
    key: String,
    onClick: (String) -> Unit,
    modifier: Modifier,
) {
  NumberPadTextKey(
    key = key,
    onClick = onClick,
    modifier = modifier,
  )
}
