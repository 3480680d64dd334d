/*
 * Socket event type that carries an Account as its body, with no added logic.
 */
package com.tormetor.android.stocks.domain.network.socket.event.cash

import com.tormetor.android.network.socket.events.WebSocketEvent
import com.tormetor.android.stocks.domain.model.portfolio.Account

internal class WebSocketCashBalanceEvent(val body: Account) : WebSocketEvent()
