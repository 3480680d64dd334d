/*
 * Event with no fields; on receiving it, LiveSelfieStep calls onAccepted on its current listener.
 */
package com.tormetor.android.onboarding.domain.step.liveSelfie.events

import com.tormetor.android.network.socket.events.WebSocketEvent

class LiveSelfieAcceptedEvent : WebSocketEvent() {
    companion object {
        val EVENT_TYPE = "onboarding.live-selfie.accepted"
    }
}
