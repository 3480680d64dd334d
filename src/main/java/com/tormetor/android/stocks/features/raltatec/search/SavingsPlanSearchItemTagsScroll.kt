package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.foundation.lazy.LazyListState

// Brings the tag row back to its first item.
internal class SavingsPlanSearchItemTagsScroll(private val listState: LazyListState) {
    /**
     * Suspends, so it has to be called from a coroutine, such as one started by a LaunchedEffect.
     */
    suspend operator fun invoke() {
        listState.f(0, 0)
    }
}
