/*
 * Handles product profile events for the stats screen: when a ProductProfileLoaded event arrives,
 * it starts a stats fetch on the fragment's view model with the profile response. All other events
 * are ignored.
 */
package com.tormetor.android.stocks.app.product.stats

import kotlinx.coroutines.flow.FlowCollector
import com.tormetor.android.stocks.features.all.product.ProductProfileEvent
import productprofile.ProductProfileLoaded

internal class StatsEventCollector(
    private val fragment: ProductStatsFragment
) : FlowCollector<ProductProfileEvent> {

    override suspend fun emit(value: ProductProfileEvent) {
        when (value) {
            is ProductProfileLoaded -> fragment.viewModel.fetchStats(value.profileResponse)
        }
    }
}
