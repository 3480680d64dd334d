/*
 * Quote event type for ForexQuote; the body goes straight to the WebSocketQuoteEvent constructor.
 */
package com.tormetor.android.stocks.domain.network.socket.event.forex

import com.tormetor.android.stocks.domain.model.money.ForexQuote
import com.tormetor.android.stocks.domain.network.socket.event.WebSocketQuoteEvent

internal class WebSocketForexQuoteEvent(body: ForexQuote) : WebSocketQuoteEvent<ForexQuote>(body)
