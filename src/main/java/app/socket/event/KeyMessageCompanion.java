/*
 * Supplies serializer(), returning the shared SecurityUnfollowedEventSerializer singleton.
 */
package app.socket.event;

import kotlinx.serialization.KSerializer;

public final class KeyMessageCompanion {
    public final KSerializer serializer() {
        return SecurityUnfollowedEventSerializer.INSTANCE;
    }
}
