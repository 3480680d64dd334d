/*
 * Socket event whose body is the followed security itself, bound to the security.followed name
 * through MAP.
 */
package com.tormetor.android.stocks.domain.network.socket.event.account

import com.tormetor.android.network.socket.events.WebSocketEvent
import com.tormetor.android.stocks.domain.model.social.FollowedSecurity

class WebSocketFollowEvent(val body: FollowedSecurity) : WebSocketEvent() {
    companion object {
        /**
         * The paired class decides which type the followed security payload is read into.
         */
        val MAP = "security.followed" to WebSocketFollowEvent::class.java
    }
}
