/*
 * Ties one WebSocketController to a lifecycle owner. manage() stores the controller and registers
 * an observer for that owner. The observer connects on start if the session is valid, disconnects
 * on stop, and reconnects on each token change while started.
 */
package com.tormetor.android.stocks.domain.network.socket

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.collectLatest

import websocket.WebSocketController

import com.tormetor.android.stocks.user.core.UserSession
import session.hasValidSession

class WebSocketConnectionManager(
        private val userSession: UserSession,
        private val lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {
    /**
     * Set once by manage(). The observer callbacks that read it are registered only after it is
     * assigned.
     */
    private lateinit var webSocketController: WebSocketController

    private fun connectWebSocket() {
        if (userSession.hasValidSession) {
            // Skips connect() while a connection is open or in progress, so repeated onStart calls
            // don't open a second one.
            if (!webSocketController.isConnected && !webSocketController.isConnecting) {
                webSocketController.connect()
            }
        }
    }

    /**
     * Unlike connectWebSocket, checks neither the session nor the current connection state.
     */
    private fun reconnectWebSocket() {
        webSocketController.disconnect()
        webSocketController.connect()
    }

    fun manage(webSocketController: WebSocketController) {
        // A second call throws, so each manager serves exactly one controller.
        if (::webSocketController.isInitialized) {
            throw RuntimeException("Can only manage one controller")
        }
        this.webSocketController = webSocketController
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onCreate(owner: LifecycleOwner) {
                // Reconnect whenever the session token changes
                owner.lifecycleScope.launchWhenStarted {
                    // If a newer token arrives, collectLatest cancels the handler still running
                    // for the older one.
                    userSession.tokenChanged.collectLatest {
                        reconnectWebSocket()
                    }
                }
            }

            override fun onStart(owner: LifecycleOwner) {
                connectWebSocket()
            }

            override fun onStop(owner: LifecycleOwner) {
                webSocketController.disconnect()
            }
        })
    }
}
