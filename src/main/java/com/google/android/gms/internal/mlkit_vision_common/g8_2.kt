package com.google.android.gms.internal.mlkit_vision_common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The compose lambda factories under their shrunk name, for the Kotlin callers: the library's own
 * return a ComposableLambda, which Kotlin does not take where a composable function type is
 * expected, so these cast it to the type the caller wants.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
class g8_2 {
    companion object {
        /** A composable lambda singleton: [composableLambdaInstance] with key, block and tracking. */
        @JvmStatic
        fun <T> d(key: Int, block: Any, tracked: Boolean): T =
            composableLambdaInstance(key, tracked, block) as T

        /** A composable lambda remembered in [composer] under [key], tracked. */
        @JvmStatic
        fun <T> c(composer: Composer, key: Int, block: Any): T =
            composableLambda(composer, key, true, block) as T
    }
}
