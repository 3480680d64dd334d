/*
 * Serializable holder for the list of chart time frames an account chart offers; each
 * PriceChartTimeFrame needs a contextual serializer registered in the format's module.
 */
package app.portfolio.serialization

import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.portfolio.AccountChartConfiguration")
data class AccountChartConfiguration(
    val chartTypes: List<@Contextual PriceChartTimeFrame>
)
