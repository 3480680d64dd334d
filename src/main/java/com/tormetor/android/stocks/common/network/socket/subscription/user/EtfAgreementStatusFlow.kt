/*
 * Maps each DepositSummaryMessage from the socket controller to an EtfAgreementEvent that wraps
 * the message's summary. invoke subscribes, calls helper.onUserStatusChanged, then waits in
 * awaitClose. When the channel closes, EtfAgreementStatusUnsubscribe undoes the subscription with
 * the same listener.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.user

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.network.socket.WebSocketControllerImpl
import app.socket.event.DepositSummaryMessage
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class EtfAgreementStatusFlow(
    private val helper: UserStatusSubscriptionHelper,
) : suspend ProducerScope<EtfAgreementEvent>.() -> Unit {

    override suspend fun invoke(scope: ProducerScope<EtfAgreementEvent>) {
        // One listener is created per invoke and tied to this scope's channel.
        val handler: SocketEventListener<DepositSummaryMessage> = SocketEventListener { scope.emitEtfAgreementStatus(it) }

        (helper.webSocketController as WebSocketControllerImpl).addEventHandler(DepositSummaryMessage::class.java, handler)
        helper.onUserStatusChanged()
        val disposable: () -> Unit = EtfAgreementStatusUnsubscribe(helper, handler)
        // This suspends here until the collector stops. Returning early would end the producer and
        // close the channel.
        scope.awaitClose(disposable)
    }

    private fun ProducerScope<EtfAgreementEvent>.emitEtfAgreementStatus(message: DepositSummaryMessage) {
        // Non-suspending send: a value that does not fit is discarded.
        trySend(EtfAgreementEvent(message.summary))
    }
}
