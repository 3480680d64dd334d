/*
 * Each call returns the shared OneMarketOpenedSerializer singleton as this companion's serializer.
 */
package app.socket.messages;

import kotlinx.serialization.KSerializer;

public final class PriceCompanion {
    public final KSerializer serializer() {
        return OneMarketOpenedSerializer.INSTANCE;
    }
}
