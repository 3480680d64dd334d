package com.tormetor.android.stocks.features.all.search

import kotlinx.coroutines.CoroutineScope
import search2.DiscoveryConfiguration

/**
 * Fetches the discovery configuration used by the rest of the load sequence.
 */
internal suspend fun CoroutineScope.loadDataConfiguration(
    model: DiscoverViewModel,
): Result<DiscoveryConfiguration> {
    // The Result is passed through unchanged; this function adds no retry or fallback.
    return model.fetchDiscoveryConfiguration()
}
