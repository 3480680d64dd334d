/*
 * Supplies serializer(), returning the shared
 * WebSocketUserEtfAgreementStatusChangedEventBodySerializer singleton for DepositSummaryData.
 */
package app.socket.event;

import kotlinx.serialization.KSerializer;

public final class DepositSummaryDataCompanion {
    public final KSerializer serializer() {
        return WebSocketUserEtfAgreementStatusChangedEventBodySerializer.INSTANCE;
    }
}
