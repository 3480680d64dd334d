/*
 * Cleanup for DepositReminderConfigFlow. It gets the exact listener object that was registered,
 * removes it from the socket controller, and then calls helper.onUserStatusChanged.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.user

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.network.socket.WebSocketControllerImpl
import app.socket.event.DepositMessage

internal class DepositReminderConfigUnsubscribe(
    private val helper: UserStatusSubscriptionHelper,
    private val handler: SocketEventListener<DepositMessage>,
) : () -> Unit {

    override fun invoke() {
        (helper.webSocketController as WebSocketControllerImpl).removeEventHandler(handler)
        helper.onUserStatusChanged()
    }
}
