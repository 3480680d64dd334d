/*
 * Builds the timer whose delayed messages drive socket reconnects. invoke wraps a callback that
 * calls connect on the controller when shouldReconnect is set, and the callback reports every
 * message as handled.
 */
package com.tormetor.android.stocks.common.network.socket

import android.os.Handler
import android.os.Message
import timer.MessageTimer

internal class WebSocketControllerImplReconnectHandler(private val controller: WebSocketControllerImpl) {

    private val callback: Handler.Callback = Handler.Callback { message -> handleMessage(controller, message) }

    /**
     * Each call creates a new MessageTimer that shares the same callback.
     */
    operator fun invoke(): MessageTimer {
        return MessageTimer(callback)
    }

    companion object {
        // Any delivered message triggers a reconnect while reconnecting is enabled
        private fun handleMessage(
            controller: WebSocketControllerImpl,
            message: Message
        ): Boolean {
            if (controller.shouldReconnect) {
                controller.connect()
            }
            return true
        }
    }
}
