/*
 * Shows a user-presentable error through the hosting activity's error alert and returns the user's
 * response to the caller.
 */
package com.tormetor.android.stocks.features.all.assetlist

import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException

internal class AssetListScreenOnError(
    private val activity: StocksBaseActivity,
) : suspend (UserPresentableException) -> AlertResult {
    /**
     * Suspends until the Retry-style alert resolves, then returns its AlertResult unchanged, so
     * the caller decides whether to retry.
     */
    override suspend fun invoke(error: UserPresentableException): AlertResult =
        activity.showErrorAlert(error, AlertStyle.Retry)
}
