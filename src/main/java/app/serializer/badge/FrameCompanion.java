/*
 * Returns the single BadgeNotificationSerializer instance, which SocketFrame exposes as its
 * Companion.
 */
package app.serializer.badge;

import kotlinx.serialization.KSerializer;

public final class FrameCompanion {

    public final KSerializer serializer() {
        return BadgeNotificationSerializer.INSTANCE;
    }
}
