/*
 * serializer() returns the one shared AccruedInterestSerializer instance on every call.
 */
package app.portfolio.serialization;

import kotlinx.serialization.KSerializer;

public final class AccruedInterestSerializerHost {
    public final KSerializer serializer() {
        return AccruedInterestSerializer.INSTANCE;
    }
}
