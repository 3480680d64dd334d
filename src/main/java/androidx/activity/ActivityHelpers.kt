package androidx.activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

/**
 * Compose and portfolio helpers that the shrinker merged under the name `s_2`. (The first
 * commit's `s_2.kt` here holds the shrunk library code that was merged with them.)
 */
@Suppress("ClassName")
class s_2 {
    companion object {
        /** The dimension resource [id], in dp. */
        @JvmStatic
        @Composable
        fun h(id: Int): Dp = dimensionResource(id)
    }
}
