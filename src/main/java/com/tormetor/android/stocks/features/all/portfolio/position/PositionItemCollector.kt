package com.tormetor.android.stocks.features.all.portfolio.position

import com.tormetor.android.stocks.features.all.common.portfolio.PositionChanged
import com.tormetor.android.stocks.features.all.common.portfolio.PositionDeleted
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies each live update of the position's security (kind 21 of the shrinker's merged
 * MultiCaseFlowCollector) to the profile on screen and shows it again.
 */
internal class PositionItemCollector(private val viewModel: PositionDetailsViewModel) : FlowCollector<PositionItem> {
    override suspend fun emit(value: PositionItem) {
        // While the state or its profileResponse is null, every event below is dropped rather than
        // queued. Updates that arrive before the first profile load are lost.
        val profileResponse = viewModel.state.value?.profileResponse ?: return
        viewModel.profileResponse = when (value) {
            // The position is re-priced with the new forex quote too.
            is ForexItem -> profileResponse.copy(
                forexQuote = value.quote,
                position = profileResponse.position?.copy(forexQuote = value.quote),
            )
            is QuoteItem -> profileResponse.copy(security = profileResponse.security.withQuote(value.securityQuote))
            is PositionEventItem -> when (val event = value.positionEvent.positionEvent) {
                is PositionChanged -> profileResponse.copy(position = event.securityPosition.position)
                // Without a position the screen closes (showProfile's event).
                is PositionDeleted -> profileResponse.copy(position = null)
            }
            else -> return
        }
        viewModel.showProfile()
    }
}
