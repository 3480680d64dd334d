/*
 * Emits navigation to the carousel list's slug as a hero item, then hands the analytics manager a
 * see-all tap event carrying that slug.
 */
package com.tormetor.android.stocks.features.all.search

import app.analytics.events.CarouselListSeeAllTapEvent
import search2.ContentAssetItemCarousel

suspend fun DiscoverViewModel.onCarouselListSeeAllClick(list: ContentAssetItemCarousel) {
    _navigation.emit(OpenHeroItem(list.slug))
    analyticsManager.setScreenListener(CarouselListSeeAllTapEvent(list.slug))
}
