/*
 * Supplies serializer(), returning the shared AutoInvestmentConfiguredEventSerializer singleton.
 */
package app.socket.event;

import kotlinx.serialization.KSerializer;

public final class ReportMessageCompanion {
    public final KSerializer serializer() {
        return AutoInvestmentConfiguredEventSerializer.INSTANCE;
    }
}
