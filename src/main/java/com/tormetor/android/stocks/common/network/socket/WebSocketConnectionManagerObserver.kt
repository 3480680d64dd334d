/*
 * Ties the socket to a lifecycle. Creation starts collecting session credentials, start connects
 * when the session is valid and no connection is open or opening, and stop disconnects.
 */
package com.tormetor.android.stocks.common.network.socket

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import session.hasValidSession

internal class WebSocketConnectionManagerObserver(
    private val socketManager: WebSocketConnectionManager,
    private val webSocketController: WebSocketController
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        // launchCredentialsCollector suspends while it collects, so this coroutine runs until
        // lifecycleScope is cancelled.
        owner.lifecycleScope.launchWhenCreated {
            socketManager.launchCredentialsCollector(
                socketManager.userSession
            )
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        val socket = socketManager
        // Connects only when the session is valid.
        if (socket.userSession.hasValidSession) {
            val controller = socket.webSocketController as WebSocketControllerImpl
            // With a null connection every status check fails, so a missing connection also leads
            // to connect().
            if (controller.connection?.status != BaseWebSocket.Status.CONNECTED &&
                !(
                    controller.connection?.status == BaseWebSocket.Status.OPENING ||
                        controller.connection?.status == BaseWebSocket.Status.CONNECTING
                    )
            ) {
                controller.apply { connect() }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        webSocketController.disconnect()
    }
}
