/*
 * Supplies serializer(), returning the shared UsMarketDataSubscriptionActivatedEventSerializer
 * singleton for TokenMessage.
 */
package app.socket.event;

import kotlinx.serialization.KSerializer;

public final class TokenMessageCompanion {
    public final KSerializer serializer() {
        return UsMarketDataSubscriptionActivatedEventSerializer.INSTANCE;
    }
}
