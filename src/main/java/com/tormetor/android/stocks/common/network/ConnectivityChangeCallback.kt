package com.tormetor.android.stocks.common.network

class ConnectivityChangeCallback(
    private val connectivityMonitor: ConnectivityMonitor,
) : (Boolean) -> Unit {
    /**
     * Only a change to connected acts; a disconnect notification leaves every listener untouched.
     */
    override operator fun invoke(connected: Boolean) {
        connectivityMonitor.listeners.forEach { handler ->
            if (connected) {
                val controller = handler.event
                // A reconnect is waiting when there is no connection but a timer message is still queued
                val reconnectWaiting = controller.connection == null &&
                        controller.reconnectHandler.value.handler.hasMessages(0)
                // Both must hold, so a controller with a live connection or with reconnection
                // disabled is left alone.
                if (reconnectWaiting && controller.shouldReconnect) {
                    controller.connect()
                }
            }
        }
    }
}
