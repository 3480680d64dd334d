package com.google.android.gms.internal.mlkit_vision_face

import androidx.compose.ui.text.TextStyle
import com.google.android.gms.internal.mlkit_common.maisonNeueStyle
import com.tormetor.android.stocks.ui.theme.MaisonNeueFonts
import androidx.compose.ui.unit.TextUnit

/** The medium (Maison Neue Medium) text style. */
@Suppress("ClassName")
class e9_2 {
    companion object {
        /** The medium style of [fontSize] sp. */
        @JvmStatic
        fun h(fontSize: Int): TextStyle = maisonNeueStyle(
            MaisonNeueFonts.mediumFontFamily,
            fontSize,
            MaisonNeueFonts.adjustedFontSize(fontSize),
            TextUnit.Unspecified,
        )
    }
}
