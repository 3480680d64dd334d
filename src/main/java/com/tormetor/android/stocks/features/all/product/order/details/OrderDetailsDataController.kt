/*
 * Keeps the current order up to date from three inputs: pushed updates, a one-off status fetch,
 * and a stream of forex quotes. Each accepted change replaces order with a new copy and then
 * passes an OrderDetailsBase event to eventHandler. Set order before any input arrives, because
 * updates and quotes that come while it is null are dropped.
 */
package com.tormetor.android.stocks.features.all.product.order.details

import api.PortfolioPresentationApi
import api.PortfolioQueryApi
import com.tormetor.android.stocks.common.domain.model.money.ForexQuote
import com.tormetor.android.stocks.common.domain.model.order.OrderUpdate
import com.tormetor.android.stocks.common.domain.model.order.SecurityOrder
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.network.socket.subscription.ObservablePropertyBinder
import com.tormetor.android.stocks.features.all.common.order.OrderChangeSubscriptionHelper
import java.net.HttpURLConnection
import store.QuoteStore

class OrderDetailsDataController
constructor(
  val orderEventSource: PortfolioPresentationApi,
  private val orderStatusApi: PortfolioQueryApi,
  val orderUpdateSource: OrderChangeSubscriptionHelper,
  val forexQuoteSource: QuoteStore,
) {

  var order: SecurityOrder? = null
  var eventHandler by ObservablePropertyBinder<((OrderDetailsBase) -> Unit)?>(7, null, this)

  // The callback is wired at construction, so updates may arrive before order is set.
  init {
    orderUpdateSource.orderChangeCallback = this::onOrderUpdateEvent
  }

  /** Applies each new quote of the pairs set on forexQuoteSource while collected. */
  suspend fun observeForexQuotes() = forexQuoteSource.observe().collect(::onForexQuoteReceived)

  suspend fun checkOrderStatus() {
    try {
      // With no order or id, returns before any request is made.
      val orderId = order?.order?.id ?: return
      onOrderUpdateEvent(orderStatusApi.getOrderDetails(orderId))
    } catch (exception: HttpError) {
      // A 404 turns on the update subscription. Any other HttpError is swallowed, and exceptions
      // of other types propagate.
      if (exception.statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
        orderUpdateSource.isEnabled = true
      }
    }
  }

  private fun onOrderUpdateEvent(orderUpdate: OrderUpdate) {
    val serialOrderId = orderUpdate.securityOrder.order.id

    // Updates for other orders are ignored. For example, with a current id of A, an update for B
    // changes nothing and fires no event.
    if (serialOrderId == order?.order?.id) {
      // Preserve previous forex quote value so that we don't loose it.
      order = orderUpdate.securityOrder.copy(forexQuote = order?.forexQuote)
      eventHandler?.invoke(OrderStatusChanged(orderUpdate))
    }
  }

  private fun onForexQuoteReceived(forexQuote: ForexQuote) {
    order?.let {
      // The order is copied rather than mutated, so the quote takes effect only through the
      // reassignment.
      order = it.copy(forexQuote = forexQuote)
      eventHandler?.invoke(OrderForexQuoteChanged(forexQuote))
    }
  }
}
