package com.tormetor.android.stocks.features.all.search.ui

import app.carousel.HeroCarouselItem

/**
 * Maps a list index to the key of the item at that index.
 */
class HeroCarouselItemKey(
    private val key: (HeroCarouselItem) -> Any,
    private val carouselItems: List<HeroCarouselItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // index must lie in 0 until carouselItems.size, otherwise get throws.
        return key(carouselItems[index])
    }
}
