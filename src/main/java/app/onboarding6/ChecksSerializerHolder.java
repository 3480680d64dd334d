/*
 * Supplies the shared DataSerializer instance whenever serializer() is called.
 */
package app.onboarding6;

import kotlinx.serialization.KSerializer;

public final class ChecksSerializerHolder {
    public final KSerializer serializer() {
        return DataSerializer.instance;
    }
}
