/*
 * Wraps the back-arrow top bar icon as a callable composable object that draws TopAppBarIcon and
 * forwards taps to onBackClick.
 */
package com.tormetor.android.stocks.features.all.search.contentcarousel

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon

internal class ContentCarouselScreenBackIcon(
    private val onBackClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        TopAppBarIcon(
            iconId = R.drawable.ic_back_arrow,
            onClick = onBackClick
        )
    }
}
