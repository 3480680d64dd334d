/*
 * Composes one cell of a carousel row. From the lazy-item scope and the index, it reads the item,
 * remembers a click action bound to the carousel and that item, and calls ContentItem with a fixed
 * 160 dp width.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.model.search.ContentAssetItem
import search2.ContentAssetItemCarousel

internal class ContentCarouselItemContent(
    private val items: List<ContentAssetItem>,
    private val onAssetClick: (ContentAssetItemCarousel, ContentAssetItem) -> Unit,
    private val list: ContentAssetItemCarousel,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // Bits 0xe hold the state of the scope argument and bits 0x70 the state of the index. When
        // the caller left them zero, the composer is asked: 4 or 32 means changed, 2 or 16 means
        // unchanged.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skips only when the masked bits equal 146, meaning bits 1, 4 and 7 are set and bits 0,
        // 3, 6 and 9 are clear. For example, changed = 128 with scope and index unchanged gives
        // dirty = 128 + 2 + 16 = 146.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val item = items[index]
        val scopeDirty = dirty and 0xe
        // Remembered click handler for this carousel item
        composer.startReplaceableGroup(-492369756)
        // Remembered with list, item and handler as keys, so the action is rebuilt when any of
        // them changes.
        val keysChanged = composer.changed(list) or composer.changed(item) or composer.changed(onAssetClick)
        var onItemClick = composer.rememberedValue()
        // Composer.Empty means nothing has been remembered yet, so the first composition also
        // builds the action.
        if (keysChanged || onItemClick == Composer.Empty) {
            onItemClick = AssetClickAction(onAssetClick, list, item)
            composer.updateRememberedValue(onItemClick)
        }
        composer.endReplaceableGroup()
        ContentItem(
            item,
            onItemClick as () -> Unit,
            Modifier.width(160.dp),
            composer,
            scopeDirty shr 3 and 0xe or 0x1b0,
            0,
        )
    }
}
