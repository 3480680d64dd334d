/*
 * Empty event type; OnboardingEvent maps it to the matching failure key.
 */
package com.tormetor.android.stocks.domain.network.socket.event.onboarding

import com.tormetor.android.network.socket.events.WebSocketEvent

internal class StocksNameMatchingFailureEvent : WebSocketEvent()
