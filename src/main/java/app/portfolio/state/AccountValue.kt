/*
 * Holds the portfolio total and performance as preformatted strings, plus status.
 */
package app.portfolio.state

import com.tormetor.android.stocks.features.all.portfolio.model.AccountValueStatus

data class AccountValue(
    val total: String,
    val performance: String,
    val status: AccountValueStatus
)
