/*
 * Applies each incoming flow value to the view model's followed-securities state, then writes a
 * new FollowedSecurities back to dataFlow. In mode 0 a value is read as a follow or unfollow event
 * that adds or removes one security. In any other mode it is a quote that refreshes matching
 * entries. Only the event path cancels timeoutJob and publishes the resulting ids through the
 * repository.
 */
package com.tormetor.android.stocks.features.all.watchlist

import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote
import app.socket.event.Followed
import app.socket.event.Unfollowed
import kotlinx.coroutines.flow.FlowCollector
import social.serializers.FollowedSecurities

// Mode 0 collects watchlist events, any other mode collects security quote updates.
internal class WatchlistUpdateCollector(
    val viewModel: WatchlistViewModel,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val event = value
                // Every value in mode 0 cancels the pending timeout job, including one that is
                // neither Followed nor Unfollowed.
                viewModel.timeoutJob?.cancel()
                viewModel.dataFlow.apply {
                    // A null state is treated as an empty list, so the first event builds the
                    // state from scratch.
                    val newValue =
                        this.value?.allSecurities().orEmpty().let { followedSecurities ->
                            when (event) {
                                is Followed -> {
                                    // Following an id already present keeps the list as it is, so
                                    // no duplicates are added. Otherwise the new entry is
                                    // prepended and the list is re-sorted by name, so following B
                                    // into [A, C] gives [A, B, C]. An unfollow drops every entry
                                    // whose id equals the event's isin.
                                    if (followedSecurities.any { it.security.id == event.security.security.id }) {
                                        followedSecurities
                                    } else {
                                        (listOf(event.security) + followedSecurities).sortedBy { it.security.name }
                                    }
                                }
                                is Unfollowed -> followedSecurities.filterNot { it.security.id == event.isin }
                                else -> followedSecurities
                            }
                        }.let { FollowedSecurities(it) }

                    this.value = newValue
                    // The ids are published from newValue after the state is written, so the
                    // repository gets the same list the flow now holds, even when nothing changed.
                    viewModel.repository.publishFollowedIds(newValue.allSecurities())
                }
            }
            else -> {
                // The cast is unchecked, so in a non-zero mode any value other than a
                // SecurityQuote throws ClassCastException.
                val quote = value as SecurityQuote
                viewModel.dataFlow.apply {
                    val followedSecurities = this.value?.allSecurities().orEmpty()
                    // A quote replaces only the entries whose securityId matches. With no match
                    // the list is kept. A null state becomes an empty FollowedSecurities.
                    this.value = FollowedSecurities(
                        followedSecurities.map { followedSecurity ->
                            if (followedSecurity.security.id == quote.id) {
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
