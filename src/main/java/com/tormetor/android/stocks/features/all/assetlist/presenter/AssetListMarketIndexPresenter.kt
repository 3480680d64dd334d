package com.tormetor.android.stocks.features.all.assetlist.presenter

import androidx.lifecycle.SavedStateHandle
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService
import com.tormetor.android.stocks.contentful.services.marketindices.MarketIndicesService
import com.tormetor.android.stocks.features.all.assetlist.AssetListViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class AssetListMarketIndexPresenter(
    private val savedStateHandle: SavedStateHandle,
    private val marketIndicesRepository: MarketIndicesService,
    private val marketQueryService: MarketQueryService
): AssetListRefreshPresenter {

    /**
     * Both requests run concurrently. A failure in either cancels the other and propagates.
     */
    override suspend fun refresh(): AssetListSourceData = coroutineScope {
        // Throws NullPointerException when the id is absent from the saved state.
        val marketIndexKey = MarketIndexId(savedStateHandle[AssetListViewModel.IdKey]!!)
        val marketIndex = async {
            marketIndicesRepository.getMarketInfo(marketIndexKey)
        }
        val isins = async {
            marketQueryService.getIsinsListForSlug(block = marketIndexKey.id).isins
        }

        // Even on this early return, coroutineScope still waits for the isins request to finish,
        // and a failure there still propagates.
        val blockDef = marketIndex.await() ?: return@coroutineScope AssetListSourceData()
        val currentIsins = isins.await()
        val marketIndexDefinition = blockDef.marketIndex

        AssetListSourceData(
            title = BoxedString.Plain(marketIndexDefinition.name),
            description = marketIndexDefinition.aboutText,
            sections = listOf(SecurityListSection(securityIds = currentIsins)))
    }
}
