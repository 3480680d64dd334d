/*
 * Cleanup for WithdrawalWaiverAcceptedFlow. It removes the exact SymbolMessage listener the flow
 * registered, then calls helper.onUserStatusChanged, the same call the flow makes after adding it.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.user

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.network.socket.WebSocketControllerImpl
import app.socket.event.SymbolMessage

internal class WithdrawalWaiverAcceptedUnsubscribe(
    private val helper: UserStatusSubscriptionHelper,
    private val handler: SocketEventListener<SymbolMessage>,
) : () -> Unit {

    override fun invoke() {
        (helper.webSocketController as WebSocketControllerImpl).removeEventHandler(handler)
        helper.onUserStatusChanged()
    }
}
