package com.tormetor.android.stocks.features.all.search

import analytics.CarouselSeeAllClickEvent
import carousel.CarouselList

suspend fun DiscoverViewModel.onCarouselListSeeAllClick(list: CarouselList) {
    mutableNavigationEvents.emit(OpenHeroItem(list.slug))
    // Tracked only after emit returns, so a suspended emit delays it.
    analyticsManager.track(CarouselSeeAllClickEvent(list.slug))
}
