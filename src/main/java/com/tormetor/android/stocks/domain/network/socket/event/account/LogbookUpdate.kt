/*
 * Wraps a single logbook entry as a WebSocketEvent; WebSocketLogbookEvent carries this as its
 * body.
 */
package com.tormetor.android.stocks.domain.network.socket.event.account

import com.tormetor.android.network.socket.events.WebSocketEvent
import com.tormetor.android.stocks.domain.model.logbook.LogbookEntry

data class LogbookUpdate(val logbookEntry: LogbookEntry) : WebSocketEvent()
