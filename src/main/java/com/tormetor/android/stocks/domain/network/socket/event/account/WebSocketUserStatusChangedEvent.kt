/*
 * Socket event reporting a user status change, with its name-to-class pair exposed through MAP.
 */
package com.tormetor.android.stocks.domain.network.socket.event.account

import com.tormetor.android.network.socket.events.WebSocketEvent

/**
 * With no nested Body declared, body is the package-level Body holding the account and delayed TIN
 * info.
 */
class WebSocketUserStatusChangedEvent(val body: Body) : WebSocketEvent() {

    companion object {
        val MAP = "user.statusChanged" to WebSocketUserStatusChangedEvent::class.java
    }
}
