/*
 * Exposes PortfolioPositionDeletedSerializer, the serializer whose descriptor NestedPayloadEvent
 * reports for missing fields.
 */
package app.socket.portfolio;

import kotlinx.serialization.KSerializer;

public final class NestedPayloadEventCompanion {
    public final KSerializer serializer() {
        return PortfolioPositionDeletedSerializer.INSTANCE;
    }

    public NestedPayloadEventCompanion() {
    }
}
