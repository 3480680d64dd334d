package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope

/** Composition effects. */
@Suppress("ClassName")
class y_2 {
    companion object {
        /** Runs [block] while this is in the composition, again whenever [key] changes. */
        @JvmStatic
        @Composable
        fun f(key: Any?, block: suspend CoroutineScope.() -> Unit) = LaunchedEffect(key, block)
    }
}
