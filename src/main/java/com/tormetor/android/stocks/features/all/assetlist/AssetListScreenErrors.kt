/*
 * Turns the view model's error stream into alerts by handing each emitted HttpError to a new
 * AssetListScreenErrorCollector. Because collectLatest is used, a new error cancels handling of
 * the previous one, including a handler still suspended.
 */
package com.tormetor.android.stocks.features.all.assetlist

import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import kotlinx.coroutines.flow.collectLatest

internal class AssetListScreenErrors(
    private val viewModel: AssetListViewModel,
    private val onError: suspend (HttpError) -> AlertResult,
) {
    suspend operator fun invoke() {
        viewModel.errors.collectLatest { error ->
            AssetListScreenErrorCollector(
                onError = onError,
                viewModel = viewModel
            ).invoke(error)
        }
    }
}
