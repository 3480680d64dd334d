package composeitem

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** One item of a lazy list, drawn in its item scope. */
interface ComposeHolder {
    @Composable
    fun invoke(item: LazyItemScope)
}
