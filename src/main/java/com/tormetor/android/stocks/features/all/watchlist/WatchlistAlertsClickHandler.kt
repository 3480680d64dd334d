/*
 * Click handler that acts as a no-argument function and pushes a new alerts list screen onto the
 * navigator's stack.
 */
package com.tormetor.android.stocks.features.all.watchlist

import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.features.all.alert.list.ui.AlertsListScreen

@Suppress("FunctionName")
internal class WatchlistAlertsClickHandler(
	private val navigator: Navigator
) : () -> Unit {
	override fun invoke() {
		navigator.push(AlertsListScreen())
	}
}
