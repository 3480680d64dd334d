/*
 * A UI action bundling one order's details into a single value: the security and its AssetInfo,
 * the configuration, the user input, the direction, the client order type and the TradingItem.
 * limitPrice is the only nullable field. Two actions are equal only when all eight fields match.
 */
package app.state

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.order.ClientOrderType
import com.tormetor.android.stocks.common.domain.model.order.OrderConfiguration
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.order.TradingItem
import com.tormetor.android.stocks.common.domain.model.order.UserInput
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.security.profile.AssetInfo

data class ReviewOrder(
    val security: Security,
    val orderConfiguration: OrderConfiguration,
    val input: UserInput,
    val orderDirection: OrderDirection,
    val orderType: ClientOrderType,
    val assetInfo: AssetInfo,
    val tradingItem: TradingItem,
    val limitPrice: BigMoney?,
) : UiAction()
