/*
 * Forwards each received socket event, unchanged, to the channel given at construction by casting
 * that channel to g_2 and calling o.
 */
package com.tormetor.android.stocks.common.network.util;

import socket.callbacks.SocketEventListener;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;

import kotlinx.coroutines.channels.g_2;
import kotlinx.coroutines.channels.p_2;

public final class ChannelEventForwarder implements SocketEventListener {

    public final p_2 channel;

    public ChannelEventForwarder(p_2 channel) {
        this.channel = channel;
    }

    @Override
    public final void onSocketEvent(WebSocketEvent event) {
        // The stored channel must be a g_2 instance, or this cast throws ClassCastException.
        g_2 target = (g_2) this.channel;
        target.o(event);
    }
}
