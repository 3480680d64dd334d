/*
 * Fixes the onboarding subscription helper to the live selfie accepted and rejected event classes,
 * so its onAccepted and onRejected callbacks answer only those two events.
 */
package com.tormetor.android.stocks.domain.network.socket.event.onboarding

import websocket.WebSocketController
import websocket.WebSocketSubscriptionHelper
import com.tormetor.android.stocks.user.core.UserSession

internal class LiveSelfieSubscriptionHelper(
    webSocketController: WebSocketController,
    subscriptionHelper: WebSocketSubscriptionHelper,
    userSession: UserSession
) : OnboardingSubscriptionHelper<StocksLiveSelfieAcceptedEvent, StocksLiveSelfieRejectedEvent>(
    webSocketController,
    subscriptionHelper,
    userSession,
    StocksLiveSelfieAcceptedEvent::class.java,
    StocksLiveSelfieRejectedEvent::class.java
)
