/*
 * Handles the list's tag filtering: filterTags maps the current tags and a picked tag to a new tag
 * list, and loadTags suspends to load the list data for the given tags.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter

import com.tormetor.android.stocks.common.domain.model.search.CheckableBasicTag
import com.tormetor.android.stocks.common.network.restful.error.HttpError

interface AssetListTagPresenter : BaseAssetListPresenter {
    fun filterTags(tags: List<CheckableBasicTag>, tag: CheckableBasicTag): List<CheckableBasicTag>

    /**
     * Declares HttpError, so callers must handle a failed tag load.
     */
    @Throws(HttpError::class)
    suspend fun loadTags(tags: List<CheckableBasicTag>): AssetListSourceData
}
