/*
 * serializer() returns the one shared PortfolioPositionsSerializer instance on every call.
 */
package app.portfolio.serialization;

import kotlinx.serialization.KSerializer;

public final class PortfolioPositionsSerializerHost {
    public final KSerializer serializer() {
        return PortfolioPositionsSerializer.INSTANCE;
    }
}
