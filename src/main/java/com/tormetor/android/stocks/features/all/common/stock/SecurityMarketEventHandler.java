/*
 * Socket listener that sends each event to a channel-forwarding helper chosen by kind. Kind 0
 * casts the event to FeedEvent and forwards a status change, and kind 1 casts it to PriceEvent and
 * forwards a market open. Any other value casts it to ContractEvent and hands it to the
 * status-changed subscription helper instead of the new-events one. Each cast is unchecked, so the
 * registered event type must match the kind.
 */
package com.tormetor.android.stocks.features.all.common.stock;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;

import app.socket.messages.ContractEvent;
import app.socket.messages.FeedEvent;
import app.socket.messages.PriceEvent;

import kotlinx.coroutines.channels.p_2;

import socket.callbacks.SocketEventListener;

public final class SecurityMarketEventHandler implements SocketEventListener {
    // Selects which event type this handler forwards
    public final int kind;
    public final p_2 channel;

    public SecurityMarketEventHandler(p_2 channel2, int kind) {
        this.kind = kind;
        this.channel = channel2;
    }

    @Override
    public final void onSocketEvent(WebSocketEvent event) {
        switch (kind) {
            case 0:
                SecurityMarketSubscriptionHelper$subscribeToNewEvents$1.forwardStatusChange(channel, (FeedEvent) event);
                return;
            case 1:
                SecurityMarketSubscriptionHelper$subscribeToNewEvents$1.forwardMarketOpen(channel, (PriceEvent) event);
                return;
            default:
                SecurityMarketSubscriptionHelper$subscribeToSecurityStatusChanged$1.forwardStatusUpdate(channel, (ContractEvent) event);
                return;
        }
    }
}
