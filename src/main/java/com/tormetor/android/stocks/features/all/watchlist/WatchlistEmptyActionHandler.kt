/*
 * Callback that launches the view model's onEmptyActionClick on its viewModelScope and returns
 * without waiting for it.
 */
package com.tormetor.android.stocks.features.all.watchlist

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class WatchlistEmptyActionHandler(
	private val receiver: WatchlistViewModel
) : () -> Unit {
	override fun invoke() {
		receiver.viewModelScope.launch { receiver.onEmptyActionClick() }
	}
}
