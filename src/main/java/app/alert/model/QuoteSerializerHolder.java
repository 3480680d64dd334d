/*
 * Supplies the shared CreateAlertBodySerializer instance whenever serializer() is called.
 */
package app.alert.model;

import kotlinx.serialization.KSerializer;

public final class QuoteSerializerHolder {
    public final KSerializer serializer() {
        return CreateAlertBodySerializer.INSTANCE;
    }
}
