package dev.chrisbanes.snapper

import androidx.compose.foundation.lazy.LazyListItemInfo

/**
 * Wraps a LazyListItemInfo; the layout info casts back to b_2 to read offsets.
 */
class b_2(
    val lazyListItem: LazyListItemInfo,
) : g_2() {
    // Index of the wrapped item
    override fun a(): Int = lazyListItem.index
}
