package app.serializers2;

import kotlinx.serialization.KSerializer;

public final class ProfileSerializers {
    /**
     * Returns the static instance held by RenravoBodySerializer instead of creating a new
     * serializer per call.
     */
    public final KSerializer serializer() {
        return RenravoBodySerializer.INSTANCE;
    }
}
