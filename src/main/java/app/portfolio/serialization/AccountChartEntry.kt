/*
 * One serializable point on an account value timeline: the DateTime uses whatever contextual
 * serializer the format's module registers, while the amount always goes through
 * BigMoneySerializer.
 */
package app.portfolio.serialization

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import money.exchange.BigMoneySerializer
import org.joda.time.DateTime

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.portfolio.AccountChartEntry")
data class AccountChartEntry(
    @Contextual
    val accountValueDate: DateTime,
    @Serializable(with = BigMoneySerializer::class)
    val accountValue: BigMoney,
)
