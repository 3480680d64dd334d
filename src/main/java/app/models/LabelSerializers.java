/*
 * Hands out PriceAlertDeletedEventSerializer.INSTANCE through an instance serializer() call.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class LabelSerializers {
    public final KSerializer serializer() {
        return PriceAlertDeletedEventSerializer.INSTANCE;
    }
}
