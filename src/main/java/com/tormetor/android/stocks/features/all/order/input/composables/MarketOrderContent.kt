/*
 * A composable that forwards the order state, the toggle and percentage callbacks, the overlay
 * flow and the modifier, in that order, to MarketOrder, and adds no layout or state of its own.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import java.math.BigDecimal
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.features.all.order.input.model.OpenOverlay
import kotlinx.coroutines.flow.StateFlow
import app.state.MarketOrderInputState

@Composable
fun MarketOrderContent(
    state: MarketOrderInputState,
    onToggleClick: () -> Unit,
    onPercentageClick: (BigDecimal) -> Unit,
    overlay: StateFlow<OpenOverlay?>,
    modifier: Modifier
) = MarketOrder(state, onToggleClick, onPercentageClick, overlay, modifier)
