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
    /**
     * Runs in sequence; any failure propagates and nothing after it runs.
     */
    suspend fun load(): OrderInputResponse = coroutineScope {
        // load security profile first as order configuration requires security type information.
        val securityProfile = useCase.orderRepository.getSecurityProfile(stock.id)
        val orderConfiguration = useCase.securityRepository.getOrderConfiguration(
            securityType = securityProfile.assetInfo.securityType,
            direction = orderDirection.name
        )
        // Runs only after both loads succeed, so a failed load leaves the settings and the forex
        // quote unchanged.
        useCase.tradingSettings.setSecurity(stock)
        useCase.marketDataSource.updateForexQuote(orderConfiguration.forexQuote)

        OrderInputResponse(securityProfile.security, orderConfiguration, securityProfile.assetInfo)
    }
}
