/*
 * Turns three alert socket payload types into one flow of alert events. Each handler wraps the
 * payload body as Triggered, Set or Deleted. The alerts channel is subscribed only while a user is
 * signed in; otherwise the subscriptions are cleared. Closing the flow unregisters all three
 * handlers and clears the subscriptions.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.alerts

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.network.socket.SocketListener
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.models.ImagePayload
import app.models.TextPayload
import app.models.VideoPayload
import com.tormetor.android.stocks.user.core.UserSession

class PriceAlertSubscriptionHelper @Inject constructor(
    private val webSocketController: SocketListener,
    private val socketSubscriber: WebSocketSubscriptionManager,
    private val userSession: UserSession,
) {

    fun subscribeToEvents(): Flow<AlertSubscriptionBase?> = callbackFlow {
        // The payload class decides the event kind: VideoPayload gives Triggered, ImagePayload
        // gives Set and TextPayload gives Deleted.
        val triggeredAlertEvent: SocketEventListener<VideoPayload> = SocketEventListener {
            trySend(Triggered(it.body))
        }
        val setAlertEvent: SocketEventListener<ImagePayload> = SocketEventListener {
            trySend(Set(it.body))
        }
        val deletedAlertEvent: SocketEventListener<TextPayload> = SocketEventListener {
            trySend(Deleted(it.body))
        }

        webSocketController.addEventHandler(VideoPayload::class.java, triggeredAlertEvent)
        webSocketController.addEventHandler(ImagePayload::class.java, setAlertEvent)
        webSocketController.addEventHandler(TextPayload::class.java, deletedAlertEvent)
        // The handlers are added before subscribing, so events that arrive right after the
        // subscribe call are not missed.
        if (userSession.user != null) {
            socketSubscriber.subscribe("users.me.alerts")
        } else {
            socketSubscriber.updateSubscriptions(null)
        }

        // Removes each handler by instance, so the same three objects created above must be
        // passed.
        awaitClose {
            webSocketController.removeEventHandler(triggeredAlertEvent)
            webSocketController.removeEventHandler(setAlertEvent)
            webSocketController.removeEventHandler(deletedAlertEvent)
            socketSubscriber.updateSubscriptions(null)
        }
    }
}
