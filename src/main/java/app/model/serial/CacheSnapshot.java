/*
 * serializer() returns the shared EmailSerializer.INSTANCE; the class holds no state.
 */
package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class CacheSnapshot {
    public final KSerializer serializer() {
        return EmailSerializer.INSTANCE;
    }
}
