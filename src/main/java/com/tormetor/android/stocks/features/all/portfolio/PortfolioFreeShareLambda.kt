/*
 * Adapts PortfolioScreen's FreeShare composable to a (UserState, Dp, Dp, Modifier) slot,
 * forwarding all four arguments in order and adding a PortfolioFreeShareClickRef built from the
 * view model as its click callback.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.tormetor.android.stocks.user.contract.UserState

internal class PortfolioFreeShareLambda(
    private val screen: PortfolioScreen,
    private val viewModel: PortfolioViewModel
) : @Composable (UserState, Dp, Dp, Modifier) -> Unit {
  @Composable
  override fun invoke(
    p1: UserState,
    p2: Dp,
    p3: Dp,
    p4: Modifier
  ) {
    with(screen) {
      FreeShare(
          p1, p2,
          p3, PortfolioFreeShareClickRef(viewModel),
          p4
      )
    }
  }
}
