/*
 * Returns the single NotificationBadgesSerializer instance, which ListPayload exposes as its
 * Companion.
 */
package app.serializer.badge;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {

    public final KSerializer serializer() {
        return NotificationBadgesSerializer.INSTANCE;
    }
}
