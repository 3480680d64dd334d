/*
 * Draws one row of the account details list by passing the entry at the given index, with the same
 * read-more and arrow handlers, to TwoRowItem.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class AccountDetailsListItemContent(
    private val items: List<AccountDetailsEntry>,
    private val onReadMoreClick: () -> Unit,
    private val onArrowClick: (AccountDetailsEntry) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws.
        TwoRowItem(
            entry = items[index],
            onReadMoreClick = onReadMoreClick,
            onArrowClick = onArrowClick,
        )
    }
}
