/*
 * Hands out PriceAlertSetEventSerializer.INSTANCE through an instance serializer() call.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class TextPayloadSerializers {
    public final KSerializer serializer() {
        return PriceAlertSetEventSerializer.INSTANCE;
    }
}
