package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

/** The arrangements of rows and columns. */
@Suppress("ClassName")
class l_2 {
    companion object {
        @JvmField
        val a: Arrangement.Horizontal = Arrangement.Start

        @JvmField
        val c: Arrangement.Vertical = Arrangement.Top

        @JvmField
        val e: Arrangement.HorizontalOrVertical = Arrangement.Center

        /** Children [space] apart. */
        @JvmStatic
        fun g(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
    }
}
