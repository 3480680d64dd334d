/*
 * A composable that passes the overlay flow, the toggle callback and the modifier to MarketToggle,
 * and the modifier defaults to an empty Modifier.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.features.all.order.input.model.OpenOverlay
import kotlinx.coroutines.flow.StateFlow

@Composable
fun MarketToggleWrapperContent(
    overlay: StateFlow<OpenOverlay?>,
    onToggleClick: () -> Unit,
    modifier: Modifier = Modifier,
) = MarketToggle(overlay, onToggleClick, modifier)
