package com.google.android.gms.internal.mlkit_common

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.tormetor.android.stocks.ui.theme.MaisonNeueFonts

/** The regular (Maison Neue Book) text style. */
@Suppress("ClassName")
class q_2 {
    companion object {
        /** The regular style of [fontSize] sp, on [lineHeight] sp lines, with [letterSpacing]. */
        @JvmStatic
        @JvmOverloads
        fun q(
            fontSize: Int = DEFAULT_FONT_SIZE,
            lineHeight: Int = MaisonNeueFonts.adjustedFontSize(fontSize),
            letterSpacing: TextUnit = TextUnit.Unspecified,
        ): TextStyle = maisonNeueStyle(MaisonNeueFonts.bookFontFamily, fontSize, lineHeight, letterSpacing)

        /** [q] with the arguments whose bit is set in [defaults] (1, 2, 4 in order) left at their defaults. */
        @JvmStatic
        fun q(fontSize: Int, lineHeight: Int, letterSpacing: TextUnit, defaults: Int): TextStyle =
            maskedMaisonNeueStyle(MaisonNeueFonts.bookFontFamily, fontSize, lineHeight, letterSpacing, defaults)

        /** [q] with the letter spacing in its packed form. */
        @JvmStatic
        fun q(fontSize: Int, lineHeight: Int, letterSpacing: Long, defaults: Int): TextStyle =
            q(fontSize, lineHeight, unpackTextUnit(letterSpacing), defaults)
    }
}

/** The size of text whose size is not given. */
internal const val DEFAULT_FONT_SIZE = 16

/** A style in one of the Maison Neue families; sizes are in sp. */
internal fun maisonNeueStyle(family: FontFamily, fontSize: Int, lineHeight: Int, letterSpacing: TextUnit) =
    TextStyle(fontFamily = family, fontSize = fontSize.sp, lineHeight = lineHeight.sp, letterSpacing = letterSpacing)

/** [maisonNeueStyle], with the arguments whose bit is set in [defaults] left at their defaults. */
internal fun maskedMaisonNeueStyle(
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
internal fun unpackTextUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}
