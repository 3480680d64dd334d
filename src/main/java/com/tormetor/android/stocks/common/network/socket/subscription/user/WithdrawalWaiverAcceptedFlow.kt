/*
 * Emits true whenever a SymbolMessage arrives through the socket controller; false is never sent
 * and the message content is unused. invoke registers the listener, calls
 * helper.onUserStatusChanged, then suspends until close, when WithdrawalWaiverAcceptedUnsubscribe
 * removes the same listener.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.user

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.network.socket.WebSocketControllerImpl
import app.socket.event.SymbolMessage
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class WithdrawalWaiverAcceptedFlow(
    private val helper: UserStatusSubscriptionHelper,
) : suspend ProducerScope<Boolean>.() -> Unit {

    override suspend fun invoke(scope: ProducerScope<Boolean>) {
        // Each invoke binds a fresh listener to its own scope.
        val handler: SocketEventListener<SymbolMessage> = SocketEventListener { scope.emitWithdrawalWaiverAccepted(it) }

        (helper.webSocketController as WebSocketControllerImpl).addEventHandler(SymbolMessage::class.java, handler)
        helper.onUserStatusChanged()
        val disposable: () -> Unit = WithdrawalWaiverAcceptedUnsubscribe(helper, handler)
        scope.awaitClose(disposable)
    }

    private fun ProducerScope<Boolean>.emitWithdrawalWaiverAccepted(message: SymbolMessage) {
        // A constant true is sent for every message. trySend drops it if the channel is full or
        // closed.
        trySend(true)
    }
}
