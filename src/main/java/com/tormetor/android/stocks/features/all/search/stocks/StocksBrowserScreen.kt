/*
 * Voyager screen that gets a Hilt-provided StocksBrowserViewModel and passes it to the
 * StocksBrowserScreen composable function for rendering.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.hilt.getViewModel
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen

class StocksBrowserScreen : UniqueScreen() {

	@Composable
	override fun Content() {
		val viewModel = getViewModel<StocksBrowserViewModel>()
		StocksBrowserScreen(viewModel)
	}
}
