/*
 * Captures a ContentCarouselUiState value, a click callback and a modifier, and passes them
 * unchanged to GetInspiredContent when invoked. Unlike ContentCarouselScreenContent, it takes a
 * plain value rather than a State.
 */
package com.tormetor.android.stocks.features.all.search.contentcarousel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import search2.BlockContent

internal class GetInspiredContentWrapper(
    private val uiState: ContentCarouselUiState,
    private val onClick: (BlockContent) -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        GetInspiredContent(
            contentState = uiState,
            onClick = onClick,
            modifier = modifier
        )
    }
}
