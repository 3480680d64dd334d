/*
 * Hands out PriceAlertTriggeredEventSerializer.INSTANCE through an instance serializer() call.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class ImagePayloadSerializers {
    public final KSerializer serializer() {
        return PriceAlertTriggeredEventSerializer.INSTANCE;
    }
}
