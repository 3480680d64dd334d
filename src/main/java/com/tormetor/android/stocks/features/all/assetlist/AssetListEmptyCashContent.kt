/*
 * Wraps the empty-cash placeholder as a lazy-list item renderer that passes both stored click
 * callbacks to EmptyAvailableCash; the item scope is not used.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class AssetListEmptyCashContent(
    private val onTopUpClick: () -> Unit,
    private val onPriceSearchClick: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        EmptyAvailableCash(
            onTopUpClick = onTopUpClick,
            onPriceSearchClick = onPriceSearchClick
        )
    }
}
