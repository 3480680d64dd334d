/*
 * Socket event reporting that a user accepted the ETF agreement, with its name-to-class pair
 * exposed through MAP.
 */
package com.tormetor.android.stocks.domain.network.socket.event.account

import com.tormetor.android.network.socket.events.WebSocketEvent

class WebSocketUserEtfAgreementStatusChangedEvent(val body: Body) : WebSocketEvent() {

    companion object {
        val MAP = "user.etfAgreementAccepted" to WebSocketUserEtfAgreementStatusChangedEvent::class.java
    }

    /**
     * The payload holds only the user id; no agreement details are carried.
     */
    class Body(val userId: String)
}
