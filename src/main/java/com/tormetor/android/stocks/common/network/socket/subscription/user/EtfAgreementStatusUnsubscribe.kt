/*
 * Undoes an EtfAgreementStatusFlow subscription. It removes the DepositSummaryMessage listener it
 * was given, then calls helper.onUserStatusChanged, the same call made on subscribe.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.user

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.network.socket.WebSocketControllerImpl
import app.socket.event.DepositSummaryMessage

internal class EtfAgreementStatusUnsubscribe(
    private val helper: UserStatusSubscriptionHelper,
    private val handler: SocketEventListener<DepositSummaryMessage>,
) : () -> Unit {

    override fun invoke() {
        (helper.webSocketController as WebSocketControllerImpl).removeEventHandler(handler)
        helper.onUserStatusChanged()
    }
}
