/*
 * Web socket event carrying a matching status inside a body; status reads body, so it throws if
 * body was never set.
 */
package com.tormetor.android.onboarding.domain.step.deposit.events

import com.tormetor.android.network.socket.events.WebSocketEvent

class AccountNameMatchingEvent : WebSocketEvent() {

    companion object {
        const val EVENT_TYPE: String = "onboarding.account.name.matching"
    }

    private lateinit var body: Data

    val status: MatchingStatus
        get() = body.status

    data class Data(val status: MatchingStatus)
}
