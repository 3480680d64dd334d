/*
 * Reuses the quote event base for Inbox bodies, passing the body unchanged.
 */
package com.tormetor.android.stocks.domain.network.socket.event.inbox

import com.tormetor.android.stocks.domain.model.inbox.Inbox
import com.tormetor.android.stocks.domain.network.socket.event.WebSocketQuoteEvent

internal class WebSocketInboxEvent(body: Inbox) : WebSocketQuoteEvent<Inbox>(body)
