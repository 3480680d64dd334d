/*
 * Names the reasons passed to BaseWebSocket.handleDisconnect.
 */
package com.tormetor.android.stocks.common.network.socket

interface WebSocket {
    enum class Error {
        CONNECT_MESSAGE_TIMED_OUT,
        CONNECTION_ERROR,
        AUTH_ERROR
    }
}
