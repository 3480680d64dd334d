/*
 * Teardown for SavingsPlanDeletedFlow. It removes the PortfolioMessage listener registered by that
 * flow, then calls helper.onUserStatusChanged to mirror the call made when subscribing.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.user

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.network.socket.WebSocketControllerImpl
import app.socket.event.PortfolioMessage

internal class SavingsPlanDeletedUnsubscribe(
    private val helper: UserStatusSubscriptionHelper,
    private val handler: SocketEventListener<PortfolioMessage>,
) : () -> Unit {

    override fun invoke() {
        (helper.webSocketController as WebSocketControllerImpl).removeEventHandler(handler)
        helper.onUserStatusChanged()
    }
}
