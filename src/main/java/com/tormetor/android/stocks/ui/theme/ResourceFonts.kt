package com.tormetor.android.stocks.ui.theme

import androidx.compose.ui.text.font.Font

/** The font in the font resource [id], for Java callers, which cannot call [Font] itself. */
fun resourceFont(id: Int): Font = Font(id)
