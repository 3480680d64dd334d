/*
 * Hands out DeleteAlertBodySerializer.INSTANCE through an instance serializer() call.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class ItemSerializers {
    public final KSerializer serializer() {
        return DeleteAlertBodySerializer.INSTANCE;
    }
}
