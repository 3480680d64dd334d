/*
 * Event with no fields; on receiving it, LiveSelfieStep calls onRejected on its current listener.
 */
package com.tormetor.android.onboarding.domain.step.liveSelfie.events

import com.tormetor.android.network.socket.events.WebSocketEvent

class LiveSelfieRejectedEvent : WebSocketEvent() {
    companion object {
        val EVENT_TYPE = "onboarding.live-selfie.rejected"
    }
}
