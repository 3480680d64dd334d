/*
 * Suspends for as long as credentialsEvent emits. collectLatest cancels an unfinished reconnect
 * block when new credentials arrive.
 */
package com.tormetor.android.stocks.common.network.socket

import com.tormetor.android.stocks.user.core.UserSession
import kotlinx.coroutines.flow.collectLatest

// Every emission of the credentials reconnects the socket
internal suspend fun WebSocketConnectionManager.launchCredentialsCollector(
    userSession: UserSession
) {
    userSession.credentialsEvent.collectLatest {
        webSocketController.disconnect()
        webSocketController.connect()
    }
}
