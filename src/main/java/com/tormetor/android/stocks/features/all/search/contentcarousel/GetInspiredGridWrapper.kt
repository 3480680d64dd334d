/*
 * Stores a list of BlockContent and a click callback, so that invoking this object with no
 * arguments draws GetInspiredGrid.
 */
package com.tormetor.android.stocks.features.all.search.contentcarousel

import androidx.compose.runtime.Composable
import search2.BlockContent

internal class GetInspiredGridWrapper(
    private val data: List<BlockContent>,
    private val onClick: (BlockContent) -> Unit
) {
    @Composable
    operator fun invoke() {
        GetInspiredGrid(
            list = data,
            onClick = onClick
        )
    }
}
