/*
 * Fixes the onboarding subscription helper to the proof of ID accepted and rejected event classes,
 * so its onAccepted and onRejected callbacks answer only those two events.
 */
package com.tormetor.android.stocks.domain.network.socket.event.onboarding

import websocket.WebSocketController
import websocket.WebSocketSubscriptionHelper
import com.tormetor.android.stocks.user.core.UserSession

internal class ProofOfIdSubscriptionHelper(
    webSocketController: WebSocketController,
    subscriptionHelper: WebSocketSubscriptionHelper,
    userSession: UserSession
) : OnboardingSubscriptionHelper<StocksProofOfIdAcceptedEvent, StocksProofOfIdRejectedEvent>(
    webSocketController,
    subscriptionHelper,
    userSession,
    StocksProofOfIdAcceptedEvent::class.java,
    StocksProofOfIdRejectedEvent::class.java
)
