/*
 * Web-socket event for a failed proof-of-ID check, identified by the EVENT_TYPE string.
 */
package com.tormetor.android.onboarding.domain.step.proofOfId.events

import com.tormetor.android.network.socket.events.WebSocketEvent

class ProofOfIdRejectedEvent : WebSocketEvent() {
    companion object {
        const val EVENT_TYPE = "onboarding.proof.of.id.rejected"
    }
}
