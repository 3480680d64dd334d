/*
 * Socket event for a changed position, carrying the whole SecurityPosition as its public body.
 */
package com.tormetor.android.stocks.domain.network.socket.event.portfolio

import com.tormetor.android.network.socket.events.WebSocketEvent
import com.tormetor.android.stocks.domain.model.position.SecurityPosition

class WebSocketPositionChangedEvent(val body: SecurityPosition) : WebSocketEvent()
