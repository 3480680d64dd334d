/*
 * Places an order and then waits for an update about it. placeOrder creates the order through the
 * presentation API. checkOrderStatus then waits up to ten seconds for the first update event whose
 * order id matches. If none arrives, it falls back to fetching the order details. A 404 from that
 * lookup becomes PlaceOrderTimeout, and other HTTP errors propagate.
 */
package com.tormetor.android.stocks.features.all.order.review.usecase

import api.PortfolioPresentationApi
import api.PortfolioQueryApi
import com.tormetor.android.stocks.common.domain.model.order.Order
import com.tormetor.android.stocks.common.domain.model.order.OrderRequest
import com.tormetor.android.stocks.common.domain.model.order.OrderUpdate
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.features.all.common.order.OrderChangeSubscriptionHelper
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

class OrderReviewUseCase(
    private val orderPlacer: PortfolioPresentationApi,
    private val orderStatusClient: PortfolioQueryApi,
    private val orderUpdateFlows: OrderChangeSubscriptionHelper,
) : ReviewUseCase {

    suspend fun placeOrder(orderRequest: OrderRequest): OrderUpdate {
        val order = orderPlacer.createOrder(orderRequest)
        return checkOrderStatus(order)
    }

    private suspend fun checkOrderStatus(order: Order): OrderUpdate {
        return try {
            // The limit is 10_000 milliseconds. When it expires, withTimeout throws
            // TimeoutCancellationException, which the catch below handles.
            withTimeout(10_000L) {
                orderUpdateFlows.subscribeToNewEvent()
                    .first { update -> update.securityOrder.order.id == order.id }
            }
        } catch (e: TimeoutCancellationException) {
            // No update event arrived in time; query the order status directly
            try {
                // The fetched details become the method's return value in place of an update
                // event.
                orderStatusClient.getOrderDetails(order.id)
            } catch (e: HttpError) {
                if (e.statusCode == 404) {
                    throw PlaceOrderTimeout()
                }
                throw e
            }
        }
    }
}
