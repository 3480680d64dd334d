/*
 * Supplies the shared AlertSerializer instance whenever serializer() is called.
 */
package app.alert.model;

import kotlinx.serialization.KSerializer;

public final class AccountSerializerHolder {
    public final KSerializer serializer() {
        return AlertSerializer.INSTANCE;
    }
}
