/*
 * Each call returns the shared UserDeviceSerializer singleton as this companion's serializer.
 */
package inbox;

import kotlinx.serialization.KSerializer;

public final class OrderCompanion {
    public final KSerializer serializer() {
        return UserDeviceSerializer.INSTANCE;
    }
}
