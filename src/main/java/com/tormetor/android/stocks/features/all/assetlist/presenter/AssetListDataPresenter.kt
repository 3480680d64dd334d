/*
 * Loads the asset list's data for a search query and a list of toggle filters, as a suspending
 * call.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter

import com.tormetor.android.stocks.common.domain.model.asset.ToggleFilter

interface AssetListDataPresenter : BaseAssetListPresenter {
    suspend fun getData(query: String, filters: List<ToggleFilter>): AssetListSourceData
}
