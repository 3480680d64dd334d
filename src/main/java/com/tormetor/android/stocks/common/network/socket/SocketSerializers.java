/*
 * Hands out the kotlinx serializer for WebSocketSubscriptionMessage by delegating to that class's
 * companion object.
 */
package com.tormetor.android.stocks.common.network.socket;

import kotlinx.serialization.KSerializer;

public final class SocketSerializers {

    public final KSerializer serializer() {
        return WebSocketSubscriptionMessage.Companion.serializer();
    }
}
