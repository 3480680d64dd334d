/*
 * Adds one lazy-list entry for each item of the section. A single renderer is built for the
 * section's item list. Each slot is then handed to that renderer along with its item scope and
 * index.
 */
package com.tormetor.android.stocks.features.all.whatsnew

import androidx.compose.foundation.lazy.LazyListScope
import whatsnew.WhatsNew
import whatsnew.WhatsNewItem

class WhatsNewSectionRowContent(
    private val section: WhatsNew,
    private val onClick: Function1<WhatsNewItem, Unit>
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(lazyListScope: LazyListScope) {
        val items = section.items
        val itemContent = WhatsNewSectionItemContent(items, onClick)
        // Passing null as the key makes the lazy list use each entry's position as its key, and
        // the content type is null for every item.
        lazyListScope.items(
            items.size,
            null,
            WhatsNewSectionItemContentType(WhatsNewSectionNullContentType.unit, items)
        ) { index -> itemContent(this, index) }
    }
}
