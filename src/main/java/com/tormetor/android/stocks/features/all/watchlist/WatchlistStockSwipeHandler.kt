/*
 * Swipe callback that, for the swiped item, launches an unfollow, reports a follow event with
 * false to analytics, and launches onStockSwiped.
 */
package com.tormetor.android.stocks.features.all.watchlist

import app.analytics.events.StockFollowEvent
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurityItem
import kotlinx.coroutines.launch

internal class WatchlistStockSwipeHandler(
	private val receiver: WatchlistViewModel
) : (FollowedSecurityItem) -> Unit {
	override fun invoke(securityItem: FollowedSecurityItem) {
		receiver.viewModelScope.launch { receiver.unfollow(securityItem) }
		// This is called directly, not inside a coroutine, so it does not wait for the unfollow to
		// finish.
		receiver.analyticsManager.setScreenListener(StockFollowEvent(securityItem.id, false))
		receiver.viewModelScope.launch { receiver.onStockSwiped(securityItem) }
	}
}
