/*
 * Holds a do-nothing callback that takes a TextStyle and ignores it.
 */
package com.tormetor.android.stocks.ui.text

import androidx.compose.ui.text.TextStyle

internal val AutoSizeTextOnFontChanged: (TextStyle) -> Unit = {}
