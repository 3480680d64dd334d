/*
 * Forwards one earnings entry to a composable supplied by the caller; the invoke operator needs a
 * LazyItemScope receiver, so it runs inside a lazy list item.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixEarnings

private class EarningsItem(
    private val earningsItem: @Composable (SelraLixEarnings) -> Unit,
    private val earnings: SelraLixEarnings
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        earningsItem(
            earnings
        )
    }
}
