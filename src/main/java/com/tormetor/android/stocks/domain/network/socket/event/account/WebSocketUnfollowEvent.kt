/*
 * Socket event that reports an unfollowed security, with its name-to-class pair exposed through
 * MAP.
 */
package com.tormetor.android.stocks.domain.network.socket.event.account

import com.tormetor.android.network.socket.events.WebSocketEvent

class WebSocketUnfollowEvent(val body: Body) : WebSocketEvent() {
    companion object {
        val MAP = "security.unfollowed" to WebSocketUnfollowEvent::class.java
    }

    /**
     * Only the isin is carried, the same field FollowingEvent.Unfollowed holds.
     */
    class Body(val isin: String)
}
