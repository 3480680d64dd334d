package com.google.android.gms.internal.mlkit_vision_common

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import com.google.android.gms.internal.mlkit_common.DEFAULT_FONT_SIZE
import com.google.android.gms.internal.mlkit_common.maisonNeueStyle
import com.google.android.gms.internal.mlkit_common.maskedMaisonNeueStyle
import com.google.android.gms.internal.mlkit_common.unpackTextUnit
import com.tormetor.android.stocks.ui.theme.MaisonNeueFonts

/** The bold (Maison Neue Demi) text style. */
@Suppress("ClassName")
class i8_2 {
    companion object {
        /** The bold style of [fontSize] sp, on [lineHeight] sp lines, with [letterSpacing]. */
        @JvmStatic
        @JvmOverloads
        fun A(
            fontSize: Int = DEFAULT_FONT_SIZE,
            lineHeight: Int = MaisonNeueFonts.adjustedFontSize(fontSize),
            letterSpacing: TextUnit = TextUnit.Unspecified,
        ): TextStyle = maisonNeueStyle(MaisonNeueFonts.demiFontFamily, fontSize, lineHeight, letterSpacing)

        /** [A] with the arguments whose bit is set in [defaults] (1, 2, 4 in order) left at their defaults. */
        @JvmStatic
        fun A(fontSize: Int, lineHeight: Int, letterSpacing: TextUnit, defaults: Int): TextStyle =
            maskedMaisonNeueStyle(MaisonNeueFonts.demiFontFamily, fontSize, lineHeight, letterSpacing, defaults)

        /** [A] with the letter spacing in its packed form. */
        @JvmStatic
        fun A(fontSize: Int, lineHeight: Int, letterSpacing: Long, defaults: Int): TextStyle =
            A(fontSize, lineHeight, unpackTextUnit(letterSpacing), defaults)
    }
}
