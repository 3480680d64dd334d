/*
 * Supplies serializer(), returning the shared FollowedSecurityEventSerializer singleton for
 * FollowedSecurityMessage.
 */
package app.socket.event;

import kotlinx.serialization.KSerializer;

public final class FollowedSecurityMessageCompanion {
    public final KSerializer serializer() {
        return FollowedSecurityEventSerializer.INSTANCE;
    }
}
