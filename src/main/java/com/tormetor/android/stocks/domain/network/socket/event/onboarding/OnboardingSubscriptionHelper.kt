/*
 * Turns a pair of onboarding socket event handlers and the onboarding channel subscription on and
 * off with one switch, isEnabled. A change of that flag adds or removes both handlers on the
 * controller, then updateSubscription picks the channel from the new flag and the current user.
 * The handlers just call onAccepted or onRejected, read when an event arrives, so those callbacks
 * may be set before or after enabling.
 */
package com.tormetor.android.stocks.domain.network.socket.event.onboarding

import com.tormetor.android.network.socket.events.WebSocketEvent
import com.tormetor.android.network.socket.events.WebSocketEventHandler
import com.tormetor.android.stocks.domain.network.socket.WebSocketChannel
import kotlin.properties.Delegates
import websocket.WebSocketController
import websocket.WebSocketSubscriptionHelper
import com.tormetor.android.stocks.user.core.UserSession

internal abstract class OnboardingSubscriptionHelper<A : WebSocketEvent, R : WebSocketEvent>(
    private val webSocketController: WebSocketController,
    private val subscriptionHelper: WebSocketSubscriptionHelper,
    private val userSession: UserSession,
    private val acceptedEventClass: Class<A>,
    private val rejectedEventClass: Class<R>
) {

    var onAccepted: (() -> Unit)? = null
    var onRejected: (() -> Unit)? = null

    /**
     * Built once, so removeEventHandler receives the same instances that addEventHandler was
     * given.
     */
    private val acceptedEventHandler = WebSocketEventHandler<A> { onAccepted?.invoke() }
    private val rejectedEventHandler = WebSocketEventHandler<R> { onRejected?.invoke() }

    var isEnabled by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            if (newValue) {
                subscribeToEvent()
            } else {
                unsubscribeFromEvent()
            }
            updateSubscription()
        }
    }

    internal fun subscribeToEvent() {
        webSocketController.addEventHandler(acceptedEventClass, acceptedEventHandler)
        webSocketController.addEventHandler(rejectedEventClass, rejectedEventHandler)
    }

    internal fun unsubscribeFromEvent() {
        webSocketController.removeEventHandler(acceptedEventHandler)
        webSocketController.removeEventHandler(rejectedEventHandler)
    }

    /**
     * Needs both a user and isEnabled true to set the onboarding channel; otherwise clearChannels
     * runs.
     */
    internal fun updateSubscription() {
        userSession.user?.let {
            if (isEnabled) {
                subscriptionHelper.setChannel(WebSocketChannel.onboardingChannel)
                return
            }
        }
        subscriptionHelper.clearChannels()
    }
}
