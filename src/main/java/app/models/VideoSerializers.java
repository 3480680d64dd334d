/*
 * Hands out TriggeredAlertBodySerializer.INSTANCE through an instance serializer() call.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class VideoSerializers {
    public final KSerializer serializer() {
        return TriggeredAlertBodySerializer.INSTANCE;
    }
}
