package com.tormetor.android.stocks.features.all.search

import app.carousel.HeroCarouselItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import search2.DiscoveryConfiguration

/**
 * Loads the hero carousel items once the discovery configuration is available.
 */
internal suspend fun CoroutineScope.loadDataHeroItems(
    model: DiscoverViewModel,
    configuration: Deferred<Result<DiscoveryConfiguration>>,
): Result<List<HeroCarouselItem>> {
    // Suspends until the shared configuration finishes; a failed Result is still passed on, not
    // thrown.
    val configurationResult = configuration.await()
    return model.loadHeroItems(configurationResult)
}
