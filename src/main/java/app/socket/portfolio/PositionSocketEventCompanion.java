/*
 * Exposes PortfolioPositionChangedSerializer, the serializer whose descriptor PositionSocketEvent
 * reports for missing fields.
 */
package app.socket.portfolio;

import kotlinx.serialization.KSerializer;

public final class PositionSocketEventCompanion {
    public final KSerializer serializer() {
        return PortfolioPositionChangedSerializer.INSTANCE;
    }

    public PositionSocketEventCompanion() {
    }
}
