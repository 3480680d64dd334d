/*
 * Reloads the asset list's data on request and returns it, as a suspending call.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter

interface AssetListRefreshPresenter : BaseAssetListPresenter {
    suspend fun refresh(): AssetListSourceData
}
