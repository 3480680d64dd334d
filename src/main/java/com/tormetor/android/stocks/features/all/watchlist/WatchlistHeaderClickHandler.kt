/*
 * Callback that takes a security type and launches the view model's onHeaderClick with that type
 * on viewModelScope, without waiting for the result.
 */
package com.tormetor.android.stocks.features.all.watchlist

import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import kotlinx.coroutines.launch

internal class WatchlistHeaderClickHandler(
	private val receiver: WatchlistViewModel
) : (SecurityType) -> Unit {
	override fun invoke(type: SecurityType) {
		receiver.viewModelScope.launch { receiver.onHeaderClick(type) }
	}
}
