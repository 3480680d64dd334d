/*
 * Supplies serializer(), which returns the single UserStatusChangedEventSerializer instance.
 */
package app.socket.event;

import kotlinx.serialization.KSerializer;

public final class AccountInfoMessageCompanion {
    public final KSerializer serializer() {
        return UserStatusChangedEventSerializer.INSTANCE;
    }
}
