/*
 * Market-open socket event whose body is a MarketStatusBody holding only a market id.
 */
package com.tormetor.android.stocks.domain.network.socket.event.stock

import com.tormetor.android.stocks.domain.network.socket.event.WebSocketQuoteEvent

class WebSocketStockMarketOpenEvent(body: MarketStatusBody) :
  WebSocketQuoteEvent<MarketStatusBody>(body = body)
