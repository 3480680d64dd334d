package com.tormetor.android.network.socket.events;

/**
 * Handles a received {@link WebSocketEvent}.
 */
public interface WebSocketEventHandler<E extends WebSocketEvent> {

    /**
     * Receives one event of type E, which is bound to a WebSocketEvent subtype.
     */
    void handleEvent(E data);
}
