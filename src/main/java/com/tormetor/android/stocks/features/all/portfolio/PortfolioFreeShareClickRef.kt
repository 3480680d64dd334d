/*
 * Click handler that reports a ReferralPortfolioButtonTap event through the view model's
 * analyticsManager by way of setScreenListener.
 */
package com.tormetor.android.stocks.features.all.portfolio

import app.analytics.events.ReferralPortfolioButtonTap

internal class PortfolioFreeShareClickRef(
    private val viewModel: PortfolioViewModel
) : Function0<Unit> {
  override fun invoke() {
    viewModel.analyticsManager.setScreenListener(ReferralPortfolioButtonTap())
  }
}
