/*
 * Runs when a CryptoAgreementStatusFlow channel closes. It removes the ZoneMessage listener that
 * the flow added, then calls helper.onUserStatusChanged.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.user

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.network.socket.WebSocketControllerImpl
import app.socket.event.ZoneMessage

internal class CryptoAgreementStatusUnsubscribe(
    private val helper: UserStatusSubscriptionHelper,
    private val handler: SocketEventListener<ZoneMessage>,
) : () -> Unit {

    override fun invoke() {
        (helper.webSocketController as WebSocketControllerImpl).removeEventHandler(handler)
        // The listener is removed first, so no ZoneMessage reaches the closed channel while the
        // helper reacts.
        helper.onUserStatusChanged()
    }
}
