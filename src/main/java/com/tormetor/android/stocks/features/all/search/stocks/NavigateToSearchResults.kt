/*
 * Pushes a new search results screen onto the navigator each time it is invoked.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.features.all.search.results.SearchResultsScreen

internal class NavigateToSearchResults(
  private val navigator: Navigator,
) : () -> Unit {
  override fun invoke() {
    navigator.push(
      SearchResultsScreen()
    )
  }
}
