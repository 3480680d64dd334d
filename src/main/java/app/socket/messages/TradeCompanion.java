/*
 * Each call returns the shared MarketUpdatedEventSerializer singleton as this companion's
 * serializer.
 */
package app.socket.messages;

import kotlinx.serialization.KSerializer;

public final class TradeCompanion {
    public final KSerializer serializer() {
        return MarketUpdatedEventSerializer.INSTANCE;
    }
}
