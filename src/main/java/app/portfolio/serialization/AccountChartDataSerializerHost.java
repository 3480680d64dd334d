/*
 * serializer() returns the one shared AccountChartDataSerializer instance on every call.
 */
package app.portfolio.serialization;

import kotlinx.serialization.KSerializer;

public final class AccountChartDataSerializerHost {
    public final KSerializer serializer() {
        return AccountChartDataSerializer.INSTANCE;
    }
}
