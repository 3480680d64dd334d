/*
 * serializer() returns the one shared PortfolioOrdersSerializer instance on every call.
 */
package app.portfolio.serialization;

import kotlinx.serialization.KSerializer;

public final class PortfolioOrdersSerializerHost {
    public final KSerializer serializer() {
        return PortfolioOrdersSerializer.INSTANCE;
    }
}
