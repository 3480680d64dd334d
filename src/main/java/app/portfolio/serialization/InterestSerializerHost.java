/*
 * serializer() always returns the one shared InterestSerializer instance.
 */
package app.portfolio.serialization;

import kotlinx.serialization.KSerializer;

public final class InterestSerializerHost {
    public final KSerializer serializer() {
        return InterestSerializer.INSTANCE;
    }
}
