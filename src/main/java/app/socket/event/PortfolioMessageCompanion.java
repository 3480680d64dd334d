/*
 * Supplies serializer(), returning the shared AutoInvestmentDeletedEventSerializer singleton.
 */
package app.socket.event;

import kotlinx.serialization.KSerializer;

public final class PortfolioMessageCompanion {
    public final KSerializer serializer() {
        return AutoInvestmentDeletedEventSerializer.INSTANCE;
    }
}
