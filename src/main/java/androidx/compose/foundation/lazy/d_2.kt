package androidx.compose.foundation.lazy

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Lazy-list helpers. */
@Suppress("ClassName")
class d_2 {
    companion object {
        /** [modifier], animating the item's moves within the list of [scope]. */
        @OptIn(ExperimentalFoundationApi::class)
        @Suppress("DEPRECATION")
        @JvmStatic
        fun a(scope: LazyItemScope, modifier: Modifier): Modifier = with(scope) { modifier.animateItemPlacement() }

        /**
         * Adds one item of [content] to [scope], under [key]; the key is left out when bit 1 of
         * [defaults] is set.
         */
        @JvmStatic
        fun c(scope: LazyListScope, key: Any?, content: @Composable LazyItemScope.() -> Unit, defaults: Int) =
            scope.item(key = if (defaults and 1 != 0) null else key, content = content)
    }
}
