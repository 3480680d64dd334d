/*
 * Socket event whose body reports that an auto-investment was configured, with its name bound to
 * the class through MAP.
 */
package com.tormetor.android.stocks.domain.network.socket.event.account

import com.tormetor.android.network.socket.events.WebSocketEvent
import com.tormetor.android.stocks.domain.model.autoinvest.AutoInvestmentConfigured

class WebSocketAutoInvestmentConfiguredEvent(val body: AutoInvestmentConfigured) : WebSocketEvent() {
    companion object {
        /**
         * Pairs the wire event name with this class's Java class, so the name can be matched to
         * the type that holds its payload.
         */
        val MAP = "user.autoInvestmentConfigured" to WebSocketAutoInvestmentConfiguredEvent::class.java
    }
}
