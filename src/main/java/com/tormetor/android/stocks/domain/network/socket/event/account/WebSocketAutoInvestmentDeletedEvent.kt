/*
 * Socket event whose body reports a deleted auto-investment, with its name-to-class pair exposed
 * through MAP.
 */
package com.tormetor.android.stocks.domain.network.socket.event.account

import com.tormetor.android.network.socket.events.WebSocketEvent
import com.tormetor.android.stocks.domain.model.autoinvest.AutoInvestmentDeleted

class WebSocketAutoInvestmentDeletedEvent(val body: AutoInvestmentDeleted) : WebSocketEvent() {
    companion object {
        /**
         * The pair links the name user.autoInvestmentDeleted to this event's Java class.
         */
        val MAP = "user.autoInvestmentDeleted" to WebSocketAutoInvestmentDeletedEvent::class.java
    }
}
