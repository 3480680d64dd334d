/*
 * A composable that forwards its input text, order state, overlay flow, toggle callback and
 * modifier unchanged to MarketInputField, and adds no layout or state of its own.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.features.all.order.input.model.OpenOverlay
import kotlinx.coroutines.flow.StateFlow
import app.state.MarketOrderInputState

@Composable
fun MarketInputFieldContent(
    input: String,
    state: MarketOrderInputState,
    overlay: StateFlow<OpenOverlay?>,
    onToggleClick: () -> Unit,
    modifier: Modifier
) = MarketInputField(input, state, overlay, onToggleClick, modifier)
