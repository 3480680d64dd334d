/*
 * Each call returns the shared AllMarketsClosedSerializer singleton as this companion's
 * serializer.
 */
package app.socket.messages;

import kotlinx.serialization.KSerializer;

public final class FeedCompanion {
    public final KSerializer serializer() {
        return AllMarketsClosedSerializer.INSTANCE;
    }
}
