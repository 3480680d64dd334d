/*
 * Runs loadDataInner, emitting any thrown HttpError on mutableEvents instead of letting it
 * propagate.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.network.restful.error.HttpError

internal suspend fun PortfolioViewModel.loadDataOrEmitError() {
    try {
        loadDataInner()
    } catch (e: HttpError) {
        mutableEvents.emit(e)
    }
}
