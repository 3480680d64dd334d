/*
 * Socket listener that passes each event, together with the account id it was created for, to a
 * channel-forwarding helper chosen by kind. Kind 0 handles PositionSocketEvent; any other kind
 * handles NestedPayloadEvent. The cast is unchecked, so the listener must be registered only for
 * the event type its kind expects, or onSocketEvent throws ClassCastException. The account id and
 * channel are fixed at construction.
 */
package com.tormetor.android.stocks.features.all.common.portfolio;

import app.socket.portfolio.NestedPayloadEvent;
import app.socket.portfolio.PositionSocketEvent;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;

import kotlinx.coroutines.channels.p_2;

import socket.callbacks.SocketEventListener;

public final class PortfolioEventHandler implements SocketEventListener {
    // Selects which event type this handler forwards
    public final int kind;
    public final String accountId;
    public final p_2 channel;

    public PortfolioEventHandler(String str, p_2 channel2, int kind) {
        this.kind = kind;
        this.accountId = str;
        this.channel = channel2;
    }

    @Override
    public final void onSocketEvent(WebSocketEvent it) {
        switch (kind) {
            case 0:
                PortfolioSubscriptionHelper$subscribeToPositionEvents$1.forwardPositionEvent(accountId, channel, (PositionSocketEvent) it);
                return;
            default:
                PortfolioSubscriptionHelper$subscribeToPositionEvents$1.forwardNestedPayload(accountId, channel, (NestedPayloadEvent) it);
                return;
        }
    }
}
