/*
 * Adapts PortfolioScreen's PortfolioCollapsedTitle to the composable (TabBar, Modifier) slot type,
 * passing only the Modifier and ignoring the TabBar argument.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.features.all.tabbar.widget.TabBar

internal class PortfolioContentTitleLambda(
    private val screen: PortfolioScreen
) : @Composable (TabBar, Modifier) -> Unit {
  @Composable
  override fun invoke(p1: TabBar, p2: Modifier) {
    with(screen) {
      PortfolioCollapsedTitle(p2)
    }
  }
}
