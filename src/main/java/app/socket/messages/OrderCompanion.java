/*
 * Each call returns the shared StocksQuoteSerializer singleton as this companion's serializer.
 */
package app.socket.messages;

import kotlinx.serialization.KSerializer;

public final class OrderCompanion {
    public final KSerializer serializer() {
        return StocksQuoteSerializer.INSTANCE;
    }
}
