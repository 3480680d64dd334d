package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The size modifiers under their shrunk names, for the Java callers that pass a Float size in dp:
 * the library's own height and size take a Dp, which Java cannot name.
 */
@Suppress("ClassName")
class i1 {
    companion object {
        /** A height of [height] dp. */
        @JvmStatic
        fun h(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

        /** A width and height of [size] dp. */
        @JvmStatic
        fun q(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    }
}
