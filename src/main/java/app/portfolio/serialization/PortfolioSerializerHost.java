/*
 * serializer() always returns the one shared PortfolioSerializer instance.
 */
package app.portfolio.serialization;

import kotlinx.serialization.KSerializer;

public final class PortfolioSerializerHost {
    public final KSerializer serializer() {
        return PortfolioSerializer.INSTANCE;
    }
}
