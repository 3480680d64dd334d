package com.tormetor.android.stocks.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** The size of text whose size is not given. */
private const val DEFAULT_FONT_SIZE = 16

/** Running text: the regular (Maison Neue Book) face of [fontSize] sp, on [lineHeight] sp lines, with [letterSpacing]. */
@JvmOverloads
fun regularTextStyle(
    fontSize: Int = DEFAULT_FONT_SIZE,
    lineHeight: Int = MaisonNeueFonts.adjustedFontSize(fontSize),
    letterSpacing: TextUnit = TextUnit.Unspecified,
): TextStyle = maisonNeueStyle(MaisonNeueFonts.bookFontFamily, fontSize, lineHeight, letterSpacing)

/** [regularTextStyle] with the arguments whose bit is set in [defaults] (1, 2, 4 in order) left at their defaults. */
fun regularTextStyle(fontSize: Int, lineHeight: Int, letterSpacing: TextUnit, defaults: Int): TextStyle =
    maskedMaisonNeueStyle(MaisonNeueFonts.bookFontFamily, fontSize, lineHeight, letterSpacing, defaults)

/** [regularTextStyle] with the letter spacing in its packed form. */
fun regularTextStyle(fontSize: Int, lineHeight: Int, letterSpacing: Long, defaults: Int): TextStyle =
    regularTextStyle(fontSize, lineHeight, unpackTextUnit(letterSpacing), defaults)

/** Emphasised text: the bold (Maison Neue Demi) face of [fontSize] sp, on [lineHeight] sp lines, with [letterSpacing]. */
@JvmOverloads
fun boldTextStyle(
    fontSize: Int = DEFAULT_FONT_SIZE,
    lineHeight: Int = MaisonNeueFonts.adjustedFontSize(fontSize),
    letterSpacing: TextUnit = TextUnit.Unspecified,
): TextStyle = maisonNeueStyle(MaisonNeueFonts.demiFontFamily, fontSize, lineHeight, letterSpacing)

/** [boldTextStyle] with the arguments whose bit is set in [defaults] (1, 2, 4 in order) left at their defaults. */
fun boldTextStyle(fontSize: Int, lineHeight: Int, letterSpacing: TextUnit, defaults: Int): TextStyle =
    maskedMaisonNeueStyle(MaisonNeueFonts.demiFontFamily, fontSize, lineHeight, letterSpacing, defaults)

/** [boldTextStyle] with the letter spacing in its packed form. */
fun boldTextStyle(fontSize: Int, lineHeight: Int, letterSpacing: Long, defaults: Int): TextStyle =
    boldTextStyle(fontSize, lineHeight, unpackTextUnit(letterSpacing), defaults)

/** The medium (Maison Neue Medium) face of [fontSize] sp. */
fun mediumTextStyle(fontSize: Int): TextStyle = maisonNeueStyle(
    MaisonNeueFonts.mediumFontFamily,
    fontSize,
    MaisonNeueFonts.adjustedFontSize(fontSize),
    TextUnit.Unspecified,
)

/** Body copy under a title: the regular face of [fontSize] sp. */
fun bodyTextStyle(fontSize: Int): TextStyle = regularTextStyle(fontSize)

/** Titles: the bold face of [fontSize] sp. */
fun titleTextStyle(fontSize: Int): TextStyle = boldTextStyle(fontSize)

/** Large headline figures: the bold face of [fontSize] sp. */
fun headlineTextStyle(fontSize: Int): TextStyle = boldTextStyle(fontSize)

/** A style in one of the Maison Neue families; sizes are in sp. */
private fun maisonNeueStyle(family: FontFamily, fontSize: Int, lineHeight: Int, letterSpacing: TextUnit) =
    TextStyle(fontFamily = family, fontSize = fontSize.sp, lineHeight = lineHeight.sp, letterSpacing = letterSpacing)

/** [maisonNeueStyle], with the arguments whose bit is set in [defaults] left at their defaults. */
private fun maskedMaisonNeueStyle(
    family: FontFamily,
    fontSize: Int,
    lineHeight: Int,
    letterSpacing: TextUnit,
    defaults: Int,
): TextStyle {
    val size = if (defaults and 1 != 0) DEFAULT_FONT_SIZE else fontSize
    val height = if (defaults and 2 != 0) MaisonNeueFonts.adjustedFontSize(size) else lineHeight
    val spacing = if (defaults and 4 != 0) TextUnit.Unspecified else letterSpacing
    return maisonNeueStyle(family, size, height, spacing)
}

/** The text unit whose packed form is [packed]: the unit type in bits 32-39, the value's float bits below. */
private fun unpackTextUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}
