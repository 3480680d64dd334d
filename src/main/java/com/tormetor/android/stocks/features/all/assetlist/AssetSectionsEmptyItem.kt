/*
 * Wraps the composable for empty content so it can be invoked as a lazy-list item.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class AssetSectionsEmptyItem(
    private val emptyContent: @Composable LazyItemScope.() -> Unit
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        emptyContent()
    }
}
