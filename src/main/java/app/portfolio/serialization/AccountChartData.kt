/*
 * Serializable account value timeline, a list of dated entries, stored under the domain class's
 * serial name.
 */
package app.portfolio.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.portfolio.AccountChartData")
data class AccountChartData(
    val accountValueTimeline: List<AccountChartEntry>,
)
