/*
 * Fills a lazy row with one cell per carousel item. Each index gets a null content type and is
 * composed by ContentCarouselItemContent, which receives the same items list, click callback and
 * carousel.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.tormetor.android.stocks.common.domain.model.search.ContentAssetItem
import com.google.android.gms.internal.mlkit_vision_common.g8_2
import search2.ContentAssetItemCarousel

internal class ContentCarouselRowBuilder(
    private val list: ContentAssetItemCarousel,
    private val onAssetClick: (list: ContentAssetItemCarousel, item: ContentAssetItem) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyRow: LazyListScope) {
        val items = list.items
        val size = items.size
        val contentType = ContentCarouselContentType(ContentCarouselNullKey, items)
        val itemContent = g8_2.d(
            -632812321,
            ContentCarouselItemContent(items, onAssetClick, list),
            true,
        )
        // A null key leaves item identity to the item's position within the row.
        lazyRow.items(size, null, contentType, itemContent)
    }
}
