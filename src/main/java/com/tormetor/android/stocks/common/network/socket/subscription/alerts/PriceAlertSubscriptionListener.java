/*
 * Receives socket events and, based on the type fixed at construction, casts each event to a
 * payload class. It then passes the event, together with the stored subscriber, to one of three
 * mapping handlers.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.alerts;

import socket.callbacks.SocketEventListener;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;

import kotlinx.coroutines.channels.p_2;

import app.models.ImagePayload;
import app.models.TextPayload;
import app.models.VideoPayload;

public final class PriceAlertSubscriptionListener implements SocketEventListener {

    /**
     * A value of 0 routes events to the subscription handler and 1 routes them to the trigger
     * handler. Any other value routes them to the deletion handler.
     */
    public final int type;

    public final p_2 subscriber;

    public PriceAlertSubscriptionListener(p_2 subscriber, int type) {
        this.type = type;
        this.subscriber = subscriber;
    }

    // The type selects which kind of alert event this listener forwards
    @Override
    public final void onSocketEvent(WebSocketEvent event) {
        switch (this.type) {
            default:
                // This branch is reached for every type except 0 and 1. The event must be a
                // TextPayload, or the cast throws ClassCastException.
                PriceAlertSubscriptionHelper$subscribeToEvents$1.onDeletionEventMapped(this.subscriber, (TextPayload) event);
                break;
            case 1:
                PriceAlertSubscriptionHelper$subscribeToEvents$1.onTriggerEventMapped(this.subscriber, (ImagePayload) event);
                break;
            case 0:
                PriceAlertSubscriptionHelper$subscribeToEvents$1.onSubscriptionEventMapped(this.subscriber, (VideoPayload) event);
        }
    }
}
