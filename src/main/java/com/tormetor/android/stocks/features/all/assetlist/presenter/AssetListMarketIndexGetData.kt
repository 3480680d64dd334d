/*
 * Builds a market index's asset list data. It reads the index id from saved state and fetches the
 * index. It then loads the tagged assets and every popular list concurrently in the given scope.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun AssetListMarketIndexPresenter.loadMarketIndexData(
    scope: CoroutineScope
): AssetListSourceData {
    // A missing "IdKey" throws, while a failed fetch returns empty AssetListSourceData without
    // starting any loads.
    val marketIndex = marketIndicesRepository.fetchIndex(
        savedStateHandle.get<String>("IdKey")
            ?: throw IllegalArgumentException("Required value was null.")
    ).getOrNull() ?: return AssetListSourceData()
    val allAssetsAsync = scope.async { getTagAssets(marketQueryService, marketIndex) }
    val popularSecuritiesAsync = marketIndex.popularLists.map {
        scope.async { getPopularSecurities(marketQueryService, it.key, it.value) }
    }
    // awaitAll fails as soon as any popular-list request throws, and sections without assets are
    // dropped.
    val popularSections = popularSecuritiesAsync.awaitAll().filter { it.assets.isNotEmpty() }

    return AssetListSourceData(
        headerTitle = BoxedString.Plain(marketIndex.fullName ?: marketIndex.name),
        headerDescription = marketIndex.description,
        sections = listOf( // 0:0 - all assets, 0:1-N - popular assets lists
            SecurityListSection(
                label = BoxedString.Simple(R.string.asset_lists_all_assets_header),
                assets = allAssetsAsync.await().securities
            )
        ) + popularSections
    )
}
