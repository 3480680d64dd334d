/*
 * Draws a key's string as text in mediumTextStyle at size 24, with no other styling or layout.
 */
package com.tormetor.android.stocks.ui.numberpad

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.mediumTextStyle

@Composable
internal fun NumberPadTextKeyLabel(key: String) {
  Text(
    text = key,
    style = mediumTextStyle(24),
  )
}
