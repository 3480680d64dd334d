/*
 * Holds the screen's state, callbacks and modifier, so that invoking this object with no arguments
 * draws ContentCarouselScreen. Every field is passed through unchanged.
 */
package com.tormetor.android.stocks.features.all.search.contentcarousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import search2.BlockContent

internal class ContentCarouselScreenWrapper(
    private val uiState: State<ContentCarouselUiState>,
    private val onClick: (BlockContent) -> Unit,
    private val onBackClick: () -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // The State holder itself is passed on, not its value, so ContentCarouselScreen does the
        // read.
        ContentCarouselScreen(
            uiState = uiState,
            onClick = onClick,
            onBackClick = onBackClick,
            modifier = modifier
        )
    }
}
