/*
 * Field-less socket event; its class is the only information it carries.
 */
package com.tormetor.android.stocks.domain.network.socket.event.stock

import com.tormetor.android.network.socket.events.WebSocketEvent

class WebSocketOneMarketOpenedEvent : WebSocketEvent()
