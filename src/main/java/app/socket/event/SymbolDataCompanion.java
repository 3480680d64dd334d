/*
 * Supplies serializer(), returning the shared WithdrawalWaiverAcceptedBodySerializer singleton.
 */
package app.socket.event;

import kotlinx.serialization.KSerializer;

public final class SymbolDataCompanion {
    public final KSerializer serializer() {
        return WithdrawalWaiverAcceptedBodySerializer.INSTANCE;
    }
}
