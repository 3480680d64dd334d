/*
 * Hands out LegalDetailsSerializer.INSTANCE through an instance serializer() call.
 */
package app.serializers2;

import kotlinx.serialization.KSerializer;

public final class AccountSerializers {
    public final KSerializer serializer() {
        return LegalDetailsSerializer.INSTANCE;
    }
}
