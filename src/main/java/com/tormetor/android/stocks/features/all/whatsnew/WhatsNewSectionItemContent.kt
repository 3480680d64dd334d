/*
 * Draws the item at a given index of a fixed list as a WhatsNewListItem inside a lazy list. Each
 * item is made 80% as wide as the list, through fillParentMaxWidth on the item scope.
 */
package com.tormetor.android.stocks.features.all.whatsnew

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import whatsnew.WhatsNewItem

class WhatsNewSectionItemContent(
    private val items: List<WhatsNewItem>,
    private val onClick: Function1<WhatsNewItem, Unit>
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        n: Int
    ) {
        // This throws if n falls outside 0 until items.size, so the lazy list must report
        // items.size as its count.
        val whatsNewItem = items[n]
        WhatsNewListItem(
            modifier = with(lazyItemScope) { Modifier.fillParentMaxWidth(0.8f) },
            whatsNewItem = whatsNewItem,
            onClick = onClick
        )
    }
}
