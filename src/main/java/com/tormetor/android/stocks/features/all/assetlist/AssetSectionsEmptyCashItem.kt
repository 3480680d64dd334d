/*
 * Wraps the composable for the empty available-cash state so it can be invoked as a lazy-list
 * item.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class AssetSectionsEmptyCashItem(
    private val emptyAvailableCash: @Composable LazyItemScope.() -> Unit
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        emptyAvailableCash()
    }
}
