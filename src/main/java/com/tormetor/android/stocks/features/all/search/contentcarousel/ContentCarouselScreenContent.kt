/*
 * Renders the carousel screen body by reading the current value of uiState and passing it, with
 * the click callback, to GetInspiredContent.
 */
package com.tormetor.android.stocks.features.all.search.contentcarousel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import search2.BlockContent

internal class ContentCarouselScreenContent(
    private val uiState: State<ContentCarouselUiState>,
    private val onClick: (BlockContent) -> Unit
) {
    // The screen's padding is not applied to the content.
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Reading uiState.value during composition makes this call recompose when that State
        // changes.
        GetInspiredContent(contentState = uiState.value, onClick = onClick)
    }
}
