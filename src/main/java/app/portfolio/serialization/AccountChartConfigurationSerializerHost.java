/*
 * serializer() returns the one shared AccountChartConfigurationSerializer instance on every call,
 * never a new one.
 */
package app.portfolio.serialization;

import kotlinx.serialization.KSerializer;

public final class AccountChartConfigurationSerializerHost {
    public final KSerializer serializer() {
        return AccountChartConfigurationSerializer.INSTANCE;
    }
}
