/*
 * Draws the background of a watchlist row by passing WatchlistItemBackground a modifier filled
 * with the current colour from a State holder.
 */
package com.tormetor.android.stocks.features.all.watchlist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.background

internal class WatchlistItemBackgroundLambda(
    private val color: State<Color>,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        WatchlistItemBackground(
            modifier = Modifier
                .background(
                    color = color.value,
                ),
        )
    }
}
