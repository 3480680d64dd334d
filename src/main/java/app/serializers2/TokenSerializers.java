package app.serializers2;

import kotlinx.serialization.KSerializer;

public final class TokenSerializers {
    /**
     * Returns the static instance held by RenravoAddressSerializer instead of creating a new
     * serializer per call.
     */
    public final KSerializer serializer() {
        return RenravoAddressSerializer.INSTANCE;
    }
}
