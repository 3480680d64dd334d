/*
 * Socket event for a deleted position, whose nested Body holds only the positionId string.
 */
package com.tormetor.android.stocks.domain.network.socket.event.portfolio

import com.tormetor.android.network.socket.events.WebSocketEvent

class WebSocketPositionDeletedEvent(val body: Body) : WebSocketEvent() {
  class Body(
    val positionId: String,
  )
}
