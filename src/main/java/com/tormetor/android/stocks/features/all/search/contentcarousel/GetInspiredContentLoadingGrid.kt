package com.tormetor.android.stocks.features.all.search.contentcarousel

import androidx.compose.runtime.Composable
import search2.BlockContent

internal class GetInspiredContentLoadingGrid(
    private val uiState: ContentCarouselUiState,
    private val onClick: (BlockContent) -> Unit
) {
    @Composable
    operator fun invoke(isLoading: Boolean) {
        // While loading, the spinner fully replaces the grid, and uiState.data is not read.
        if (isLoading) {
            LoadingSpinner()
        } else {
            GetInspiredGrid(
                list = uiState.data,
                onClick = onClick
            )
        }
    }
}
