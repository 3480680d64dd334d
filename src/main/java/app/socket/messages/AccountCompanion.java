/*
 * Each call returns the shared MarketUpdatedBodySerializer singleton as this companion's
 * serializer.
 */
package app.socket.messages;

import kotlinx.serialization.KSerializer;

public final class AccountCompanion {
    public final KSerializer serializer() {
        return MarketUpdatedBodySerializer.INSTANCE;
    }
}
