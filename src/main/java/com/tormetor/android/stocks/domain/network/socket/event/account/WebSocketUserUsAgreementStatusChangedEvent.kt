/*
 * Socket event for a user's US market data subscription, with its name-to-class pair exposed
 * through MAP.
 */
package com.tormetor.android.stocks.domain.network.socket.event.account

import com.tormetor.android.network.socket.events.WebSocketEvent

class WebSocketUserUsAgreementStatusChangedEvent(val body: Body) : WebSocketEvent() {

    companion object {
        /**
         * The event name speaks of a market data subscription activation, while the class name
         * speaks of an agreement status.
         */
        val MAP = "user.usMarketDataSubscriptionActivated" to WebSocketUserUsAgreementStatusChangedEvent::class.java
    }

    class Body(val userId: String)
}
