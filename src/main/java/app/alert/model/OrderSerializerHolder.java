/*
 * Supplies the shared AlertTriggerInfoSerializer instance whenever serializer() is called.
 */
package app.alert.model;

import kotlinx.serialization.KSerializer;

public final class OrderSerializerHolder {
    public final KSerializer serializer() {
        return AlertTriggerInfoSerializer.INSTANCE;
    }
}
