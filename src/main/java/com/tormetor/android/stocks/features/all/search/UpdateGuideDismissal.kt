/*
 * Signals guide dismissal by emitting Unit, with no payload, on the view model's events flow.
 */
package com.tormetor.android.stocks.features.all.search

internal suspend fun DiscoverViewModel.updateGuideDismissal() {
    _events.emit(Unit)
}
