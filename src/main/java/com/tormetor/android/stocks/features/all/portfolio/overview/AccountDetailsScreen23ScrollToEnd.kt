/*
 * A suspend action that moves the captured list to its computed last index with zero offset. The
 * CoroutineScope it receives is never used.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class AccountDetailsScreen23ScrollToEnd(
    private val lazyListState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Scrolls to the last item of the list
        val lastIndex = lazyListState.h().a() - 1
        lazyListState.f(lastIndex, 0)
    }
}
