package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The size modifiers under their shrunk names; a Float size is in dp. */
@Suppress("ClassName")
class i1 {
    companion object {
        /** Fills [fraction] of the available width. */
        @JvmStatic
        fun f(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

        /** Fills the available width. */
        @JvmStatic
        fun g(modifier: Modifier): Modifier = modifier.fillMaxWidth()

        /** Fills the available width and height. */
        @JvmStatic
        fun e(modifier: Modifier): Modifier = modifier.fillMaxSize()

        /** A height of [height]. */
        @JvmStatic
        fun h(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

        @JvmStatic
        fun h(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

        /** A width of [width]. */
        @JvmStatic
        fun u(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

        @JvmStatic
        fun u(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

        /** A width and height of [size]. */
        @JvmStatic
        fun q(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

        @JvmStatic
        fun q(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    }
}
