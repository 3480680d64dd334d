package com.tormetor.android.stocks.common.network.socket

abstract class BaseWebSocket {
    /**
     * The lifecycle observer treats OPENING and CONNECTING as in progress and does not start
     * another connect in those states.
     */
    internal enum class Status {
        CLOSED,
        OPENING,
        CONNECTING,
        CONNECTED
    }
}
