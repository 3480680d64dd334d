/*
 * Security quote socket event that hands its SecurityQuote to the generic WebSocketQuoteEvent base
 * as body.
 */
package com.tormetor.android.stocks.domain.network.socket.event.stock

import com.tormetor.android.stocks.domain.model.security.SecurityQuote
import com.tormetor.android.stocks.domain.network.socket.event.WebSocketQuoteEvent

class WebSocketSecurityQuoteEvent(
  body: SecurityQuote,
) : WebSocketQuoteEvent<SecurityQuote>(body = body)
