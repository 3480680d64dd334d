/*
 * Ties one WebSocketControllerImpl to a lifecycle. While the owner is at least STARTED, the
 * controller is connected and launchCredentialsCollector runs for the user session. When the owner
 * drops below STARTED, the block is cancelled and the finally clause disconnects the controller.
 * This repeats on each new start.
 */
package com.tormetor.android.stocks.common.network.socket

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.user.core.UserSession

internal class WebSocketConnectionManager(
    internal val userSession: UserSession,
    lifecycleOwner: LifecycleOwner,
) {
    private var controller: WebSocketControllerImpl? = null
    internal val webSocketController: WebSocketControllerImpl get() = controller!!
    private val lifecycleOwner: LifecycleOwner = lifecycleOwner

    fun manage(controller: WebSocketControllerImpl) {
        // A second manage call throws, so only one lifecycle loop ever drives the controller.
        if (this.controller != null) {
            throw RuntimeException("Can only manage one controller")
        }
        this.controller = controller

        val lifecycle = lifecycleOwner.lifecycle
        lifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                controller.connect()
                try {
                    launchCredentialsCollector(userSession)
                    awaitCancellation()
                } finally {
                    controller.disconnect()
                }
            }
        }
    }
}
