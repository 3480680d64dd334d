/*
 * Keeps a set of security ids and pushes the matching set of socket channels to the subscription
 * manager whenever the ids or the enabled flag change. Collecting the flow from
 * subscribeToNewEvents registers a handler for events of eventType, routes them into the flow
 * through listener, and enables the subscription. Closing the flow disables it again, which clears
 * the subscription. Subclasses supply channelFor to turn an id into a channel address.
 */
package com.tormetor.android.stocks.common.network.socket.subscription

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.security.SecurityIdentity
import com.tormetor.android.stocks.common.network.socket.SocketListener
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager
import kotlin.properties.Delegates
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

abstract class QuoteSubscriptionHelper<T : Any>(
    private val eventType: Class<T>,
    private val webSocketController: SocketListener,
    private val socketSubscriber: WebSocketSubscriptionManager,
) {
    protected var listener: ((T) -> Unit)? = null

    /**
     * Every assignment re-sends the subscription, even when the value is unchanged, because the
     * observer runs on each set.
     */
    var isEnabled: Boolean by Delegates.observable(false) { _, _, _ ->
        updateSubscription()
    }

    /**
     * Security ids whose channels are requested while enabled.
     */
    private val subscribedSecurityIds: MutableSet<String> = mutableSetOf()

    /**
     * Replaces rather than adds, so a null security empties the set and clears the subscription.
     */
    fun setSecurity(security: Security?) {
        subscribedSecurityIds.clear()
        security?.let { subscribedSecurityIds.add(it.identifier) }
        updateSubscription()
    }

    open fun setSecurities(items: Collection<SecurityIdentity>) {
        subscribedSecurityIds.clear()
        subscribedSecurityIds.addAll(items.map { it.identifier })
        updateSubscription()
    }

    /**
     * A flow that returns the [T] for each new socket event.
     */
    fun subscribeToNewEvents(): Flow<T> = callbackFlow {
        // Until this runs, listener is null and incoming events are dropped by the safe call in
        // newEventsSubscriber.
        listener = { value: T -> trySend(value) }
        webSocketController.addEventHandler(eventType, newEventsSubscriber)
        // Enabling sends the subscription of the securities set.
        isEnabled = true
        awaitClose { isEnabled = false }
    }

    private val newEventsSubscriber = SocketEventListener<T> { listener?.invoke(it) }

    protected fun updateSubscription() {
        // Disabled or empty sends null. With ids "A" and "B" while enabled, this sends
        // {channelFor("A"), channelFor("B")}, and toSet merges equal channels.
        if (!isEnabled || subscribedSecurityIds.isEmpty()) {
            socketSubscriber.updateSubscriptions(null)
        } else {
            socketSubscriber.updateSubscriptions(subscribedSecurityIds.map(::channelFor).toSet())
        }
    }

    /**
     * Format the [securityId] to web socket channel address.
     */
    protected abstract fun channelFor(securityId: String): String
}
