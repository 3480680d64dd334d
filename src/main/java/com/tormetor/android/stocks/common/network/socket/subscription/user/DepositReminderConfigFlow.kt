/*
 * Publishes DepositReminderConfiguration values taken from each DepositMessage the socket
 * controller delivers. Its type matches the block that callbackFlow and channelFlow accept. A
 * listener is added, helper.onUserStatusChanged is called, and awaitClose keeps the producer alive
 * until the consumer goes away.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.user

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.domain.model.deposit.DepositReminderConfiguration
import com.tormetor.android.stocks.common.network.socket.WebSocketControllerImpl
import app.socket.event.DepositMessage
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class DepositReminderConfigFlow(
    private val helper: UserStatusSubscriptionHelper,
) : suspend ProducerScope<DepositReminderConfiguration>.() -> Unit {

    override suspend fun invoke(scope: ProducerScope<DepositReminderConfiguration>) {
        // Capturing scope binds this listener to the current channel only.
        val handler: SocketEventListener<DepositMessage> = SocketEventListener { scope.emitDepositReminderConfig(it) }

        (helper.webSocketController as WebSocketControllerImpl).addEventHandler(DepositMessage::class.java, handler)
        // The listener is already registered when this runs, so messages arriving during or after
        // the call are not missed.
        helper.onUserStatusChanged()
        val disposable: () -> Unit = DepositReminderConfigUnsubscribe(helper, handler)
        // awaitClose runs the unsubscribe object once, when the channel closes or the collector is
        // cancelled.
        scope.awaitClose(disposable)
    }

    private fun ProducerScope<DepositReminderConfiguration>.emitDepositReminderConfig(message: DepositMessage) {
        // Only the nested reminderConfig is sent. The value is dropped without an error if the
        // channel cannot accept it.
        trySend(message.deposit.reminderConfig)
    }
}
