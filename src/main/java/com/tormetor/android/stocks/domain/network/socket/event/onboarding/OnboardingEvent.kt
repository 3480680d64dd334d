/*
 * Pairs each onboarding step with a string key and event class for its accepted and rejected
 * outcomes.
 */
package com.tormetor.android.stocks.domain.network.socket.event.onboarding

import com.tormetor.android.network.socket.events.WebSocketEvent

/**
 * Each pair maps an event name string to the WebSocketEvent subclass used for it.
 */
internal enum class OnboardingEvent(
    var accepted: Pair<String, Class<out WebSocketEvent>>,
    var rejected: Pair<String, Class<out WebSocketEvent>>
) {
    LiveSelfie(
        "onboarding.live.selfie.accepted" to StocksLiveSelfieAcceptedEvent::class.java,
        "onboarding.live.selfie.rejected" to StocksLiveSelfieRejectedEvent::class.java
    ),
    /**
     * Here the accepted slot holds the success event, and the rejected slot holds the failure
     * event.
     */
    NameMatching(
        "onboarding.account.name.matching.success" to StocksNameMatchingSuccessEvent::class.java,
        "onboarding.account.name.matching.failure" to StocksNameMatchingFailureEvent::class.java
    ),
    ProofOfId(
        "onboarding.proof.of.id.accepted" to StocksProofOfIdAcceptedEvent::class.java,
        "onboarding.proof.of.id.rejected" to StocksProofOfIdRejectedEvent::class.java
    )
}
