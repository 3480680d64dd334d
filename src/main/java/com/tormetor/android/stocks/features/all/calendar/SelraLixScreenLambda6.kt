package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Lazy list item for a day without entries.
 */
object SelraLixScreenLambda6 {

    /**
     * Takes a LazyItemScope so it can serve as a lazy list item.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        EmptyDayItem()
    }
}
