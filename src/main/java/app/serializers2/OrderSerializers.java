package app.serializers2;

import kotlinx.serialization.KSerializer;

public final class OrderSerializers {
    /**
     * Returns the static instance held by RenravoFinancialDetailsSerializer instead of
     * building a new one per call.
     */
    public final KSerializer serializer() {
        return RenravoFinancialDetailsSerializer.INSTANCE;
    }
}
