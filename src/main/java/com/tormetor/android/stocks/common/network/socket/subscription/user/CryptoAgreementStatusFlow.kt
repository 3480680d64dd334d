/*
 * Streams reminder settings for crypto agreement status: every ZoneMessage the socket controller
 * delivers becomes a CryptoAgreementEvent built from its zone. invoke registers a listener, calls
 * helper.onUserStatusChanged, and then suspends until the channel closes. On close,
 * CryptoAgreementStatusUnsubscribe removes that same listener.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.user

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.network.socket.WebSocketControllerImpl
import app.socket.event.ZoneMessage
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class CryptoAgreementStatusFlow(
    private val helper: UserStatusSubscriptionHelper,
) : suspend ProducerScope<CryptoAgreementEvent>.() -> Unit {

    override suspend fun invoke(scope: ProducerScope<CryptoAgreementEvent>) {
        // The listener captures this scope, so each invoke call feeds only its own channel.
        val handler: SocketEventListener<ZoneMessage> = SocketEventListener { scope.emitCryptoAgreementStatus(it) }

        (helper.webSocketController as WebSocketControllerImpl).addEventHandler(ZoneMessage::class.java, handler)
        helper.onUserStatusChanged()
        val disposable: () -> Unit = CryptoAgreementStatusUnsubscribe(helper, handler)
        scope.awaitClose(disposable)
    }

    private fun ProducerScope<CryptoAgreementEvent>.emitCryptoAgreementStatus(message: ZoneMessage) {
        // trySend never suspends; if the channel is full or closed, the event is dropped and the
        // result is ignored.
        trySend(CryptoAgreementEvent(message.zone))
    }
}
