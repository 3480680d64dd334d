/*
 * Wraps an OrderUpdate as the body of the generic WebSocketQuoteEvent base, typing the
 * order-change event.
 */
package com.tormetor.android.stocks.domain.network.socket.event.order

import com.tormetor.android.stocks.domain.model.order.OrderUpdate
import com.tormetor.android.stocks.domain.network.socket.event.WebSocketQuoteEvent

class WebSocketOrderChangeEvent(body: OrderUpdate) : WebSocketQuoteEvent<OrderUpdate>(body)
