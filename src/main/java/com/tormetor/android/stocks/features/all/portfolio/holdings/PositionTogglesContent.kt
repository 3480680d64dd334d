/*
 * Captures the current display mode and the change callback, and passes both to positionToggles
 * when invoked as a composable.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.features.all.common.stock.SecurityDisplayMode

internal class PositionTogglesContent(
    private val displayModeState: SecurityDisplayMode,
    private val onDisplayModeChanged: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        positionToggles(displayModeState, onDisplayModeChanged)
    }
}
