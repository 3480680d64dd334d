package com.tormetor.android.stocks.common.network.socket;

/**
 * Told when the socket connection drops; implementing it adds no other obligations.
 */
public interface SocketCallback {
    default void onDisconnected() {
    }
}
