/*
 * Hands out SetAlertBodySerializer.INSTANCE through an instance serializer() call.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class ChoiceSerializers {
    public final KSerializer serializer() {
        return SetAlertBodySerializer.INSTANCE;
    }
}
