/*
 * Exposes the account carried by each cash-balance socket message as a cold flow. Collecting it
 * registers a handler with the socket listener, then subscribes to the cash-balance topic when a
 * user is signed in, or calls unsubscribe with null when none is. Cancelling collection removes
 * the handler and unsubscribes.
 */
package com.tormetor.android.stocks.features.all.common.cash

import app.cashbalance.AccountSocketMessage
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.common.network.socket.SocketListener
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import socket.callbacks.SocketEventListener

class CashBalanceSubscriptionHelper(
    private val webSocketController: SocketListener,
    private val subscriptionManager: WebSocketSubscriptionManager,
    private val userSession: UserSession,
) {
    fun subscribeToEvent() = callbackFlow {

        val cashBalanceUpdateHandler = SocketEventListener<AccountSocketMessage> {
            val account = it.account
            // trySend does not suspend, so if the channel is closed or its buffer is full the
            // account is dropped instead of blocking the socket callback.
            trySend(account)
        }

        webSocketController.addEventHandler(AccountSocketMessage::class.java, cashBalanceUpdateHandler)

        if (userSession.user == null) {
            subscriptionManager.unsubscribe(null)
        } else {
            subscriptionManager.subscribe("users.me.cashBalance")
        }

        awaitClose {
            webSocketController.removeEventHandler(cashBalanceUpdateHandler)

            val user = userSession.user

            // The subscription is dropped whether or not a user is signed in
            subscriptionManager.unsubscribe(null)
        }
    }
}
