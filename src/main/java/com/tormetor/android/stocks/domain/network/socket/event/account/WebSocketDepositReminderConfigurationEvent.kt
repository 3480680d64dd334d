/*
 * Socket event that delivers a user's changed deposit reminder configuration, with its
 * name-to-class pair exposed through MAP.
 */
package com.tormetor.android.stocks.domain.network.socket.event.account

import com.tormetor.android.network.socket.events.WebSocketEvent
import com.tormetor.android.stocks.domain.model.deposit.DepositReminderConfiguration

class WebSocketDepositReminderConfigurationEvent(val body: Body) : WebSocketEvent() {

    companion object {
        val MAP = "user.depositReminderConfigurationChanged" to WebSocketDepositReminderConfigurationEvent::class.java
    }

    /**
     * This nested Body shadows the package-level Body, so the payload carries the user id
     * alongside the reminder configuration.
     */
    class Body(val userId: String, val depositReminderConfiguration: DepositReminderConfiguration)
}
