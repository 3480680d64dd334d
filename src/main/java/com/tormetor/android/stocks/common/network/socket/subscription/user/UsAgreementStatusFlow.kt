/*
 * Signals with Unit each time a TokenMessage reaches the socket controller's listener, carrying
 * none of the message's content. The same steps apply: register, call helper.onUserStatusChanged,
 * suspend in awaitClose, and on close run UsAgreementStatusUnsubscribe with the same listener.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.user

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.network.socket.WebSocketControllerImpl
import app.socket.event.TokenMessage
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class UsAgreementStatusFlow(
    private val helper: UserStatusSubscriptionHelper,
) : suspend ProducerScope<Unit>.() -> Unit {

    override suspend fun invoke(scope: ProducerScope<Unit>) {
        // The listener captures scope, so events reach only this invoke's channel.
        val handler: SocketEventListener<TokenMessage> = SocketEventListener { scope.emitUsAgreementStatus(it) }

        (helper.webSocketController as WebSocketControllerImpl).addEventHandler(TokenMessage::class.java, handler)
        helper.onUserStatusChanged()
        val disposable: () -> Unit = UsAgreementStatusUnsubscribe(helper, handler)
        scope.awaitClose(disposable)
    }

    private fun ProducerScope<Unit>.emitUsAgreementStatus(message: TokenMessage) {
        // The message is ignored; only the fact that one arrived is sent, and it is dropped if the
        // channel cannot take it.
        trySend(Unit)
    }
}
