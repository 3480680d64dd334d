/*
 * Holds a screen, its view model and a navigator. When invoked as a composable, it renders
 * SearchResultsScreen with the view model and navigator.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator

internal class SearchResultsScreenKtSearchResultsScreen9(
    private val screen: Screen,
    private val viewModel: SearchResultsViewModel,
    private val navigator: Navigator,
) {
    @Composable
    operator fun invoke() {
        com.tormetor.android.stocks.features.all.search.results.SearchResultsScreen(viewModel, navigator)
    }
}
