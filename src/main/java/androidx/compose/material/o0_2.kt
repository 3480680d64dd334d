package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/** The theme's colours. */
@Suppress("ClassName")
class o0_2 {
    companion object {
        /** The colours of the current theme. */
        @JvmField
        val a: ProvidableCompositionLocal<Colors> = LocalColors

        /** The content colour that goes on [backgroundColor]. */
        @JvmStatic
        @Composable
        fun b(backgroundColor: Color): Color = contentColorFor(backgroundColor)
    }
}
