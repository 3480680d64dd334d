/*
 * Holds a do-nothing callback that takes a TextLayoutResult and ignores it.
 */
package com.tormetor.android.stocks.ui.text

import androidx.compose.ui.text.TextLayoutResult

internal val AutoSizeTextOnTextLayout: (TextLayoutResult) -> Unit = {}
