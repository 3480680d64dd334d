/*
 * serializer() returns the one shared AccountChartEntrySerializer instance on every call.
 */
package app.portfolio.serialization;

import kotlinx.serialization.KSerializer;

public final class AccountChartEntrySerializerHost {
    public final KSerializer serializer() {
        return AccountChartEntrySerializer.INSTANCE;
    }
}
