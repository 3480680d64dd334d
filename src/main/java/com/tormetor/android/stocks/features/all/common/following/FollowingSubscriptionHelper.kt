/*
 * Merges follow and unfollow socket messages into one cold flow of Followed and Unfollowed events.
 * On collection both handlers are registered with the socket listener, then the securities topic
 * is subscribed if a user is signed in. On cancellation the handlers are removed and the topic is
 * unsubscribed, or unsubscribe is called with null when no user is present.
 */
package com.tormetor.android.stocks.features.all.common.following

import com.tormetor.android.stocks.user.core.UserSession
import app.socket.event.Followed
import app.socket.event.FollowedSecurityMessage
import app.socket.event.KeyMessage
import app.socket.event.Unfollowed
import com.tormetor.android.stocks.common.network.socket.SocketListener
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import socket.callbacks.SocketEventListener

class FollowingSubscriptionHelper(
    private val webSocketController: SocketListener,
    private val subscriptionManager: WebSocketSubscriptionManager,
    private val userSession: UserSession,
) {
    fun subscribeToFollowingEvents() = callbackFlow {

        val followEventHandler = SocketEventListener<FollowedSecurityMessage> {
            val securityId = it.followedSecurity
            trySend(Followed(security = securityId))
        }

        val unfollowEventHandler = SocketEventListener<KeyMessage> {
            val securityId = it.key.key
            // An unfollow carries only the key from the KeyMessage, and that key is passed on as
            // the isin.
            trySend(Unfollowed(isin = securityId))
        }

        webSocketController.addEventHandler(FollowedSecurityMessage::class.java, followEventHandler)
        webSocketController.addEventHandler(KeyMessage::class.java, unfollowEventHandler)

        if (userSession.user == null) {
            subscriptionManager.unsubscribe(null)
        } else {
            subscriptionManager.subscribe("users.me.securities")
        }

        awaitClose {
            webSocketController.removeEventHandler(followEventHandler)
            webSocketController.removeEventHandler(unfollowEventHandler)

            // The user is read again at close time, so a sign-out during collection leads to
            // unsubscribe(null) rather than the topic name.
            if (userSession.user == null) {
                subscriptionManager.unsubscribe(null)
            } else {
                subscriptionManager.unsubscribe("users.me.securities")
            }
        }
    }
}
