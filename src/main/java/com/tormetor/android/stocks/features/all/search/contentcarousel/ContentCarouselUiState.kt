/*
 * Holds the carousel's loading flag and the content blocks it displays.
 */
package com.tormetor.android.stocks.features.all.search.contentcarousel

import search2.BlockContent

data class ContentCarouselUiState(
    val isLoading: Boolean,
    val data: List<BlockContent>
)
