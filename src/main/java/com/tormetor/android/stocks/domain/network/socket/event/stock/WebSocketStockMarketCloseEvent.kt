/*
 * Market-close socket event whose body is a MarketStatusBody holding only a market id.
 */
package com.tormetor.android.stocks.domain.network.socket.event.stock

import com.tormetor.android.stocks.domain.network.socket.event.WebSocketQuoteEvent

class WebSocketStockMarketCloseEvent(body: MarketStatusBody) :
  WebSocketQuoteEvent<MarketStatusBody>(body = body)
