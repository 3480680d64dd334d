/*
 * Supplies serializer(), returning the shared AccountBodySerializer singleton.
 */
package app.socket.event;

import kotlinx.serialization.KSerializer;

public final class UserAccountInfoCompanion {
    public final KSerializer serializer() {
        return AccountBodySerializer.INSTANCE;
    }
}
