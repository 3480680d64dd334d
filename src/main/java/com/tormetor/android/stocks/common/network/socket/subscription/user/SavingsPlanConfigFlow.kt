/*
 * Emits the SavingsPlanConfigured report carried by each ReportMessage from the socket controller.
 * Registering the listener comes before helper.onUserStatusChanged. The producer then suspends in
 * awaitClose until the channel closes, when SavingsPlanConfigUnsubscribe removes the listener and
 * notifies the helper again.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.user

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.network.socket.WebSocketControllerImpl
import app.socket.event.ReportMessage
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.raltatec.serialization.SavingsPlanConfigured

internal class SavingsPlanConfigFlow(
    private val helper: UserStatusSubscriptionHelper,
) : suspend ProducerScope<SavingsPlanConfigured>.() -> Unit {

    override suspend fun invoke(scope: ProducerScope<SavingsPlanConfigured>) {
        // The listener is created per invoke and bound to this channel through scope.
        val handler: SocketEventListener<ReportMessage> = SocketEventListener { scope.emitSavingsPlanConfig(it) }

        (helper.webSocketController as WebSocketControllerImpl).addEventHandler(ReportMessage::class.java, handler)
        helper.onUserStatusChanged()
        val disposable: () -> Unit = SavingsPlanConfigUnsubscribe(helper, handler)
        // The unsubscribe object holds the same handler instance, so the listener removed on close
        // is the one added above.
        scope.awaitClose(disposable)
    }

    private fun ProducerScope<SavingsPlanConfigured>.emitSavingsPlanConfig(message: ReportMessage) {
        // trySend drops the report silently when the channel is full or closed.
        trySend(message.report)
    }
}
