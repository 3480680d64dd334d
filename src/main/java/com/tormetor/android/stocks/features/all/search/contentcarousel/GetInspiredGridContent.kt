/*
 * Builds the items of a lazy grid. It adds one header item that spans the whole row, then one
 * DiscoverGetInspiredBlock for each BlockContent. The class is itself a (LazyGridScope) -> Unit,
 * so it can be handed directly to a grid as its content. Each block resolves its BoxedString title
 * through context.unbox using the composition's LocalContext. Each block is full cell width and a
 * fixed 200 dp high, and a click reports the entry that block was built from.
 */
package com.tormetor.android.stocks.features.all.search.contentcarousel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.features.all.search.ui.DiscoverGetInspiredBlock
import search2.BlockContent

internal class GetInspiredGridContent(
    private val data: List<BlockContent>,
    private val onClick: (BlockContent) -> Unit
) : (LazyGridScope) -> Unit {
    // A leading item with its own span, then one block per entry.
    override fun invoke(scope: LazyGridScope) {
        // The leading item covers every column; its content is the shared
        // ContentCarouselLambdas.`lambda-2`.
        scope.item(
            span = { GridItemSpan(maxLineSpan) },
            content = contentCarouselHeader
        )
        // No key is given, so items are identified by position. An empty list yields only the
        // header.
        scope.items(data) { item ->
            val name = item.title
            val url = item.imageUrl
            val context = LocalContext.current
            val title2 = context.unbox(name)
            val title = Modifier.fillMaxWidth(1f).height(200.dp)
            DiscoverGetInspiredBlock(
                title = title2,
                imageUrl = url,
                onClick = { onClick(item) },
                modifier = title
            )
        }
    }
}
