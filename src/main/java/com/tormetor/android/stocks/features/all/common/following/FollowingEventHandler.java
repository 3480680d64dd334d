/*
 * Socket listener that forwards each incoming event into a coroutine channel through a helper
 * chosen by kind. Kind 0 treats the event as a FollowedSecurityMessage and emits a follow event;
 * any other kind treats it as a KeyMessage. The cast is unchecked, so registering the listener for
 * the wrong event type throws ClassCastException.
 */
package com.tormetor.android.stocks.features.all.common.following;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;

import kotlinx.coroutines.channels.p_2;

import app.socket.event.FollowedSecurityMessage;
import app.socket.event.KeyMessage;

import socket.callbacks.SocketEventListener;

public final class FollowingEventHandler implements SocketEventListener {
    // Selects which event type this handler forwards
    public final int kind;
    public final p_2 channel;

    public FollowingEventHandler(p_2 channel2, int kind) {
        this.kind = kind;
        this.channel = channel2;
    }

    @Override
    public final void onSocketEvent(WebSocketEvent it) {
        switch (kind) {
            case 0:
                FollowingSubscriptionHelper$subscribeToFollowingEvents$1.emitFollowEvent(channel, (FollowedSecurityMessage) it);
                return;
            default:
                FollowingSubscriptionHelper$subscribeToFollowingEvents$1.emitKeyEvent(channel, (KeyMessage) it);
                return;
        }
    }
}
