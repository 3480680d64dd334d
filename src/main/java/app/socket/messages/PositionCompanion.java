/*
 * Each call returns the shared SecurityStatusChangedBodySerializer singleton as this companion's
 * serializer.
 */
package app.socket.messages;

import kotlinx.serialization.KSerializer;

public final class PositionCompanion {
    public final KSerializer serializer() {
        return SecurityStatusChangedBodySerializer.INSTANCE;
    }
}
