/*
 * Each serializer() call returns the single shared HttpJsonErrorSerializer instance.
 */
package app.network.error;

import kotlinx.serialization.KSerializer;

public final class ErrorSerializerHost {
    public final KSerializer serializer() {
        return HttpJsonErrorSerializer.INSTANCE;
    }
}
