package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope

/** Composition locals and effects. */
@Suppress("ClassName")
class y_2 {
    companion object {
        /** A composition local that rarely changes, with [defaultFactory] as its value when none is provided. */
        @JvmStatic
        fun <T> s(defaultFactory: () -> T): ProvidableCompositionLocal<T> = staticCompositionLocalOf(defaultFactory)

        /** A composition local whose readers recompose when it changes. */
        @JvmStatic
        fun <T> k(defaultFactory: () -> T): ProvidableCompositionLocal<T> = compositionLocalOf(defaultFactory = defaultFactory)

        /** Runs [block] while this is in the composition, again whenever [key] changes. */
        @JvmStatic
        @Composable
        fun f(key: Any?, block: suspend CoroutineScope.() -> Unit) = LaunchedEffect(key, block)
    }
}
