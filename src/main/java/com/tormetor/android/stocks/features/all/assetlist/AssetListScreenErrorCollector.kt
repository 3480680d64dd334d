/*
 * Shows one HTTP error through the supplied onError handler and asks the view model to load its
 * data again only when the handler returns AlertResult.ACTION.
 */
package com.tormetor.android.stocks.features.all.assetlist

import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.network.restful.error.HttpError

internal class AssetListScreenErrorCollector(
    private val onError: suspend (HttpError) -> AlertResult,
    private val viewModel: AssetListViewModel,
) {
    suspend operator fun invoke(error: HttpError) {
        if (onError(error) == AlertResult.ACTION) {
            viewModel.loadData()
        }
    }
}
