/*
 * Returns the single AddressSerializer instance as a KSerializer.
 */
package app.serializer.address;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {

    public final KSerializer serializer() {
        return AddressSerializer.INSTANCE;
    }
}
