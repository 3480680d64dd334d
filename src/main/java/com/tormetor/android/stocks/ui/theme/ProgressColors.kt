/*
 * Light themes draw progress in black and dark themes in white; each track uses the same colour at
 * 0x33 alpha.
 */
package com.tormetor.android.stocks.ui.theme

import androidx.compose.ui.graphics.Color

val ProgressIndicatorColorLight = Color(0xFF000000)
val ProgressIndicatorColorDark = Color(0xFFFFFFFF)
val ProgressTrackColorLight = Color(0x33000000)
val ProgressTrackColorDark = Color(0x33FFFFFF)
