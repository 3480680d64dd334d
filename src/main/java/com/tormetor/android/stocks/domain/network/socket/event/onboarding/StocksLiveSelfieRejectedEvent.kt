/*
 * Empty event type; OnboardingEvent maps it to the selfie rejected key.
 */
package com.tormetor.android.stocks.domain.network.socket.event.onboarding

import com.tormetor.android.network.socket.events.WebSocketEvent

internal class StocksLiveSelfieRejectedEvent : WebSocketEvent()
