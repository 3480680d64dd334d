/*
 * Routes each emission of the view model's errors flow to handleLoadError.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import kotlinx.coroutines.flow.collectLatest

internal suspend fun PlansViewModel.collectErrors(onLoadError: suspend (HttpError) -> AlertResult) {
    // collectLatest cancels a still-pending alert or reload when a newer error arrives.
    errors.collectLatest { handleLoadError(it, onLoadError) }
}
