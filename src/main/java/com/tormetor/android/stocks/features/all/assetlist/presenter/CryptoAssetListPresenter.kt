package com.tormetor.android.stocks.features.all.assetlist.presenter

/**
 * The crypto list is searched by its query alone, with no filters.
 */
interface CryptoAssetListPresenter : BaseAssetListPresenter {
    suspend fun getData(query: String): AssetListSourceData
}
