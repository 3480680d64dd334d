/*
 * Refreshes a market index asset list by running loadMarketIndexData inside a coroutine scope.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter

import androidx.lifecycle.SavedStateHandle
import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService
import com.tormetor.android.stocks.contentful.services.marketindices.MarketIndicesService
import kotlinx.coroutines.coroutineScope

class AssetListMarketIndexPresenter(
    internal val savedStateHandle: SavedStateHandle,
    internal val marketIndicesRepository: MarketIndicesService,
    internal val marketQueryService: MarketQueryService
): AssetListRefreshPresenter {

    /**
     * The index's own assets and its popular lists, loaded side by side.
     */
    override suspend fun refresh(): AssetListSourceData = coroutineScope {
        // Passing this scope ties any coroutines started with it to refresh. refresh returns only
        // after they all finish, and if one fails, the rest are cancelled and refresh fails.
        loadMarketIndexData(this)
    }
}
