/*
 * Serves as a producer body for quote events: it forwards only payloads whose id the helper has
 * subscribed, enables the helper and refreshes its subscription, and undoes all three steps when
 * the channel closes.
 */
package com.tormetor.android.stocks.common.network.socket.subscription

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.domain.socket.SocketEvent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import identity.Identifiable

suspend fun ProducerScope<Any?>.collectQuoteEvents(helper: QuoteSubscriptionHelper) {
    val quoteHandler = SocketEventListener { data: SocketEvent<*> ->
        val resource = data.payload
        if (helper.subscribedSecurityIds
                .contains((resource as Identifiable).id)
        ) {
            // trySend does not suspend; when the channel cannot accept, the event is dropped.
            trySend(resource)
        }
    }

    helper.socket.addEventHandler(helper.eventType, quoteHandler)
    helper.enabled = true
    helper.updateSubscription()

    awaitClose {
        helper.socket.removeEventHandler(quoteHandler)
        helper.enabled = false
        helper.updateSubscription()
    }
}
