package com.tormetor.android.stocks.features.all.watchlist

import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote
import app.socket.event.Followed
import app.socket.event.Unfollowed
import events.WatchlistEvent
import kotlinx.coroutines.flow.FlowCollector
import state.WatchlistState

// Mode 0 collects watchlist events, any other mode collects security quote updates.
class WatchlistUpdateCollector(
    val viewModel: WatchlistViewModel,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val event = value as WatchlistEvent
                // Any watchlist event cancels the pending timeout job before the state is rebuilt.
                viewModel.timeoutJob?.cancel()
                viewModel.dataFlow.apply {
                    val newValue =
                        this.value?.followedSecurities.orEmpty().let { followedSecurities ->
                            when (event) {
                                is Followed -> {
                                    // If a Followed event's id is already present, the list is
                                    // left unchanged, so repeated events add no duplicates.
                                    // Otherwise the entry is prepended and the whole list is
                                    // re-sorted by security name.
                                    if (followedSecurities.any { it.security.id == event.security.security.id }) {
                                        followedSecurities
                                    } else {
                                        (listOf(event.security) + followedSecurities).sortedBy { it.security.name }
                                    }
                                }
                                is Unfollowed -> {
                                    followedSecurities
                                }
                            }
                        }.let { WatchlistState(it) }

                    // The ids are published from the same list just stored in the state.
                    this.value = newValue
                    (viewModel.repository as WatchlistUseCase).publishFollowedIds(newValue.followedSecurities)
                }
            }
            else -> {
                val quote = value as SecurityQuote
                viewModel.dataFlow.apply {
                    val followedSecurities = this.value?.followedSecurities.orEmpty()
                    // A quote replaces only the entries whose securityId matches. With no match
                    // the list is kept. A null state becomes an empty WatchlistState.
                    this.value = WatchlistState(
                        followedSecurities.map { followedSecurity ->
                            if (followedSecurity.security.securityId == quote.securityId) {
                                followedSecurity.copy(security = followedSecurity.security.withQuote(quote))
                            } else {
                                followedSecurity
                            }
                        },
                    )
                }
            }
        }
    }
}
