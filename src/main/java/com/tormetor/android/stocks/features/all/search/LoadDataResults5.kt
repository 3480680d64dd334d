package com.tormetor.android.stocks.features.all.search

import com.tormetor.android.stocks.common.domain.model.security.Security
import kotlinx.coroutines.CoroutineScope

/**
 * Loads movers and adds them to the shared securities list on success.
 */
internal suspend fun CoroutineScope.loadDataMovers(
    model: DiscoverViewModel,
    securities: MutableList<Security>,
): Result<List<Security>> {
    val moversResult = model.loadMovers()
    if (moversResult.isSuccess) {
        // getOrThrow cannot throw after the isSuccess check; on failure the shared list stays
        // untouched.
        securities += moversResult.getOrThrow()
    }
    return moversResult
}
