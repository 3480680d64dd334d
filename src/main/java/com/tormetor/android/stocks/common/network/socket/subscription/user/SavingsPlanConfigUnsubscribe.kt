/*
 * Close action for SavingsPlanConfigFlow. It detaches its ReportMessage listener from the socket
 * controller, then calls helper.onUserStatusChanged.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.user

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.network.socket.WebSocketControllerImpl
import app.socket.event.ReportMessage

internal class SavingsPlanConfigUnsubscribe(
    private val helper: UserStatusSubscriptionHelper,
    private val handler: SocketEventListener<ReportMessage>,
) : () -> Unit {

    override fun invoke() {
        (helper.webSocketController as WebSocketControllerImpl).removeEventHandler(handler)
        // Called after removal, so the handler no longer receives messages by this point.
        helper.onUserStatusChanged()
    }
}
