package androidx.compose.ui.graphics

import android.graphics.PorterDuff

/** Colour and shape helpers. */
@Suppress("ClassName")
class a0_2 {
    companion object {
        /** The rectangle shape. */
        @JvmField
        val d: Shape = RectangleShape

        /** [color] as an ARGB int. */
        @JvmStatic
        fun x(color: Color): Int = color.toArgb()

        /** The Porter-Duff mode of the blend mode [blendMode] (the index of [BlendMode]). */
        @JvmStatic
        fun z(blendMode: Int): PorterDuff.Mode = when (blendMode) {
            0 -> PorterDuff.Mode.CLEAR
            1 -> PorterDuff.Mode.SRC
            2 -> PorterDuff.Mode.DST
            3 -> PorterDuff.Mode.SRC_OVER
            4 -> PorterDuff.Mode.DST_OVER
            5 -> PorterDuff.Mode.SRC_IN
            6 -> PorterDuff.Mode.DST_IN
            7 -> PorterDuff.Mode.SRC_OUT
            8 -> PorterDuff.Mode.DST_OUT
            9 -> PorterDuff.Mode.SRC_ATOP
            10 -> PorterDuff.Mode.DST_ATOP
            11 -> PorterDuff.Mode.XOR
            12 -> PorterDuff.Mode.ADD
            14 -> PorterDuff.Mode.SCREEN
            15 -> PorterDuff.Mode.OVERLAY
            16 -> PorterDuff.Mode.DARKEN
            17 -> PorterDuff.Mode.LIGHTEN
            13 -> PorterDuff.Mode.MULTIPLY
            else -> PorterDuff.Mode.SRC_OVER
        }
    }
}
