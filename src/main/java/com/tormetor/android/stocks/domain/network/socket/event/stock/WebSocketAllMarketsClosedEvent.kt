/*
 * Socket event with no fields, so receivers tell it apart only by its class.
 */
package com.tormetor.android.stocks.domain.network.socket.event.stock

import com.tormetor.android.network.socket.events.WebSocketEvent

class WebSocketAllMarketsClosedEvent : WebSocketEvent()
