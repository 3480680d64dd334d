/*
 * Draws an AccountCard filled with fixed sample text: a markets-closed message, today's change and
 * the all-time value, with both clicks wired to no-op handlers.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.features.all.portfolio.widget.PortfolioMarketsClosedMessage
import com.tormetor.android.stocks.features.all.portfolio.widget.PortfolioValue
import com.tormetor.android.stocks.R

internal object AccountCardLambda1 {
    @Composable
    operator fun invoke() {
        // No modifier is passed, so AccountCard's default applies, and the add-money button stays
        // shown because hideAddMoneyButton is false.
        AccountCard(
            title = "$5800",
            list = listOf(
                PortfolioMarketsClosedMessage(),
                PortfolioValue(R.string.portfolio_today_change, "-$5.28 (-0.17%)"),
                PortfolioValue(R.string.vertical_portfolio_account_all_time, "-$50.28")
            ),
            onAccountDetailsClick = AccountCardEmptyLambda1.invoke,
            onTopUpClick = AccountCardEmptyLambda2.invoke,
            hideAddMoneyButton = false
        )
    }
}
