/*
 * Loads what order input needs for one security and direction, then points the trading settings
 * and market data at that security. The two repository reads run in sequence inside one coroutine
 * scope, and if either throws, the settings are left unchanged.
 */
package com.tormetor.android.stocks.features.all.order.input

import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.features.all.order.input.model.OrderInputResponse
import kotlinx.coroutines.coroutineScope

internal class OrderInputUseCaseLoadOrder(
    private val useCase: OrderInputUseCase,
    private val stock: Security,
    private val orderDirection: OrderDirection
) {
    suspend fun load(): OrderInputResponse = coroutineScope {
        // load security profile first: the order configuration is asked for its ISIN.
        val securityProfile = useCase.orderRepository.getSecurityProfile(stock.id)
        // The direction is passed as the name of its enum constant.
        val orderConfiguration = useCase.securityRepository.getOrderConfiguration(
            stockId = securityProfile.security.id,
            direction = orderDirection.name
        )
        // The settings receive the caller's stock, while the response carries the security taken
        // from the profile.
        useCase.tradingSettings.setSecurity(stock)
        useCase.marketDataSource.set(orderConfiguration.forexQuote)

        OrderInputResponse(securityProfile.security, orderConfiguration, securityProfile.assetInfo)
    }
}

/** Loads the security and its order configuration, and starts following their quotes. */
internal suspend fun OrderInputUseCase.loadOrder(security: Security, direction: OrderDirection): OrderInputResponse =
    OrderInputUseCaseLoadOrder(this, security, direction).load()
