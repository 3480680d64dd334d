/*
 * Runs on close of a UsAgreementStatusFlow channel. It removes that flow's TokenMessage listener,
 * then calls helper.onUserStatusChanged.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.user

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.network.socket.WebSocketControllerImpl
import app.socket.event.TokenMessage

internal class UsAgreementStatusUnsubscribe(
    private val helper: UserStatusSubscriptionHelper,
    private val handler: SocketEventListener<TokenMessage>,
) : () -> Unit {

    override fun invoke() {
        (helper.webSocketController as WebSocketControllerImpl).removeEventHandler(handler)
        helper.onUserStatusChanged()
    }
}
