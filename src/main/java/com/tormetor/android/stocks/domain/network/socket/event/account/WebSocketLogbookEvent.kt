/*
 * Socket event whose body is a LogbookUpdate, which itself also extends WebSocketEvent.
 */
package com.tormetor.android.stocks.domain.network.socket.event.account

import com.tormetor.android.network.socket.events.WebSocketEvent

data class WebSocketLogbookEvent(val body: LogbookUpdate) : WebSocketEvent()
