/*
 * Forwards every carousel argument unchanged to DiscoverCarousel, including the LazyListState and
 * the content lambda that adds items within a LazyListScope.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun DiscoverCarouselContent(
    modifier: Modifier,
    state: LazyListState,
    contentPadding: PaddingValues,
    horizontalArrangement: Arrangement.Horizontal,
    content: LazyListScope.() -> Unit
) {
    // The LazyListState comes from the caller, so this function holds no scroll position of its
    // own.
    DiscoverCarousel(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        horizontalArrangement = horizontalArrangement,
        content = content
    )
}
