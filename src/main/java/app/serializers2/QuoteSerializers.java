package app.serializers2;

import kotlinx.serialization.KSerializer;

public final class QuoteSerializers {
    /**
     * Returns the static instance held by RenravoPersonalDetailsSerializer instead of
     * building a new one per call.
     */
    public final KSerializer serializer() {
        return RenravoPersonalDetailsSerializer.INSTANCE;
    }
}
