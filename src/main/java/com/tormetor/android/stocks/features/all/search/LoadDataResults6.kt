package com.tormetor.android.stocks.features.all.search

import com.tormetor.android.stocks.common.domain.model.security.Security
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the carousel list securities and adds them to the shared securities list on success.
 */
internal suspend fun CoroutineScope.loadDataCarouselLists(
    model: DiscoverViewModel,
    securities: MutableList<Security>,
): Result<List<Security>> {
    val carouselItemsResults = model.loadCarouselLists()
    if (carouselItemsResults.isSuccess) {
        // On failure the shared list stays as is, but the failure is still returned.
        securities += carouselItemsResults.getOrThrow()
    }
    return carouselItemsResults
}
