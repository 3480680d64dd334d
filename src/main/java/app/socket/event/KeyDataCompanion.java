/*
 * Supplies serializer(), returning the shared UnfollowedBodySerializer singleton.
 */
package app.socket.event;

import kotlinx.serialization.KSerializer;

public final class KeyDataCompanion {
    public final KSerializer serializer() {
        return UnfollowedBodySerializer.INSTANCE;
    }
}
