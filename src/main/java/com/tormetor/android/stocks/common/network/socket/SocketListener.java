package com.tormetor.android.stocks.common.network.socket;

import socket.callbacks.SocketEventListener;

/**
 * Where socket event handlers are registered, each for one event class.
 */
public interface SocketListener {
    void addEventHandler(Class<?> eventClass, SocketEventListener<?> eventHandler);

    void removeEventHandler(SocketEventListener<?> eventHandler);
}
