/*
 * Finds the tapped item by id in the view model's current data and launches onStockClick with the
 * match.
 */
package com.tormetor.android.stocks.features.all.watchlist

import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurityItem
import kotlinx.coroutines.launch

internal class WatchlistStockClickHandler(
	private val receiver: WatchlistViewModel
) : (FollowedSecurityItem) -> Unit {
	override fun invoke(securityItem: FollowedSecurityItem) {
		// The click is dropped if the data is null or no id matches. If several items match, only
		// the first is used.
		receiver.dataFlow.value?.allSecurities()?.firstOrNull { it.security.id == securityItem.id }?.let { item ->
			receiver.viewModelScope.launch { receiver.onStockClick(item) }
		}
	}
}
