/*
 * A WebSocket event type with no fields of its own, identified by a fixed string constant.
 */
package com.tormetor.android.onboarding.domain.step.accountCreation.events

import com.tormetor.android.network.socket.events.WebSocketEvent

class AccountCreatedEvent : WebSocketEvent() {

    companion object {
        const val EVENT_TYPE = "onboarding.account.created"
    }
}
