/*
 * serializer() always returns the one shared AccountSerializer instance.
 */
package app.portfolio.serialization;

import kotlinx.serialization.KSerializer;

public final class AccountSerializerHost {
    public final KSerializer serializer() {
        return AccountSerializer.INSTANCE;
    }
}
