/*
 * Sends the SavingsPlanDeleted value found in each PortfolioMessage from the socket controller.
 * invoke subscribes a listener, calls helper.onUserStatusChanged, then parks in awaitClose.
 * SavingsPlanDeletedUnsubscribe, run on close, removes the listener and calls the helper once
 * more, so each subscribe has a matching unsubscribe.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.user

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.network.socket.WebSocketControllerImpl
import app.socket.event.PortfolioMessage
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.raltatec.serialization.SavingsPlanDeleted

internal class SavingsPlanDeletedFlow(
    private val helper: UserStatusSubscriptionHelper,
) : suspend ProducerScope<SavingsPlanDeleted>.() -> Unit {

    override suspend fun invoke(scope: ProducerScope<SavingsPlanDeleted>) {
        // Each invoke gets its own listener writing into its own scope.
        val handler: SocketEventListener<PortfolioMessage> = SocketEventListener { scope.emitSavingsPlanDeleted(it) }

        (helper.webSocketController as WebSocketControllerImpl).addEventHandler(PortfolioMessage::class.java, handler)
        helper.onUserStatusChanged()
        val disposable: () -> Unit = SavingsPlanDeletedUnsubscribe(helper, handler)
        scope.awaitClose(disposable)
    }

    private fun ProducerScope<SavingsPlanDeleted>.emitSavingsPlanDeleted(message: PortfolioMessage) {
        // The portfolio field is what gets sent. Delivery is best effort, because a failed trySend
        // is ignored.
        trySend(message.portfolio)
    }
}
