/*
 * Base for WebSocket events carrying one Identifiable body, covariant in Q.
 */
package com.tormetor.android.stocks.domain.network.socket.event

import com.tormetor.android.network.socket.events.WebSocketEvent

import identity.Identifiable

abstract class WebSocketQuoteEvent<out Q : Identifiable>(
    val body: Q
) : WebSocketEvent()
