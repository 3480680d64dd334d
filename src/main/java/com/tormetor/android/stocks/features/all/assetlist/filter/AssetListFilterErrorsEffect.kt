/*
 * Collects the view model's error stream and passes each error to a new
 * AssetListFilterErrorHandler.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class AssetListFilterErrorsEffect(
    private val viewModel: AssetListFilterViewModel,
    private val onError: suspend (HttpError) -> AlertResult,
) {
    suspend operator fun invoke(scope: CoroutineScope) {

        // collectLatest cancels the handling of an earlier error, including a pending onError
        // call, when a newer error arrives.
        viewModel.errors.collectLatest {
            AssetListFilterErrorHandler(onError, viewModel)(it)
        }
    }
}
