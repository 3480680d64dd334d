/*
 * Shows an HTTP error through the supplied onError alert. It calls loadData again only when the
 * result is AlertResult.ACTION, and any other result ends the handling.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.network.restful.error.HttpError

class AssetListFilterErrorHandler(
    private val onError: suspend (HttpError) -> AlertResult,
    private val viewModel: AssetListFilterViewModel,
) {
    suspend operator fun invoke(it: HttpError) {
        val alertResult = onError(it)
        if (alertResult == AlertResult.ACTION) {
            viewModel.loadData()
        }
    }
}
