/*
 * Socket event reporting that a user accepted the withdrawal waiver, with its name-to-class pair
 * exposed through MAP.
 */
package com.tormetor.android.stocks.domain.network.socket.event.account

import com.tormetor.android.network.socket.events.WebSocketEvent

class WebSocketWithdrawalWaiverAcceptedEvent(val body: Body) : WebSocketEvent() {

    companion object {
        val MAP = "user.withdrawalWaiverAccepted" to WebSocketWithdrawalWaiverAcceptedEvent::class.java
    }

    /**
     * The payload holds only the user id of the accepting user.
     */
    class Body(val userId: String)
}
