/*
 * Wraps one WebSocketControllerImpl in a public final field that is set once at construction.
 */
package com.tormetor.android.stocks.common.network.socket;

public final class SocketEventWrapper {

    public final WebSocketControllerImpl event;

    public SocketEventWrapper(WebSocketControllerImpl event) {
        this.event = event;
    }
}
