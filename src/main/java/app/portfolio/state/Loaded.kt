/*
 * Portfolio state once data is available: account value, optional interest and orders section,
 * market and disclaimer flags, display mode, and untyped section and label lists.
 */
package app.portfolio.state

import com.tormetor.android.stocks.features.all.common.stock.SecurityDisplayMode
import com.tormetor.android.stocks.features.all.portfolio.holdings.PortfolioOrderSection
import com.tormetor.android.stocks.features.all.portfolio.model.Interest

data class Loaded(
    val value: AccountValue,
    val interest: Interest?,
    val marketsOpen: Boolean,
    val sections: List<Any>,
    val ordersSection: PortfolioOrderSection?,
    val showCryptoDisclaimer: Boolean,
    val isUserSoftBlocked: Boolean,
    val displayMode: SecurityDisplayMode,
    val labels: List<Any>
) : PortfolioState
