/*
 * Supplies serializer(), returning the shared WithdrawalWaiverAcceptedEventSerializer singleton.
 */
package app.socket.event;

import kotlinx.serialization.KSerializer;

public final class SymbolMessageCompanion {
    public final KSerializer serializer() {
        return WithdrawalWaiverAcceptedEventSerializer.INSTANCE;
    }
}
