package com.tormetor.android.stocks.domain.network.socket.event.renravo

import com.tormetor.android.network.socket.events.WebSocketEvent

/**
 * Has no fields; only its type marks a renravo update.
 */
class RenravoWebSocketEvent : WebSocketEvent()
