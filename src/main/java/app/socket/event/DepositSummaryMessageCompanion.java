/*
 * Supplies serializer(), returning the shared UserEtfAgreementAcceptedEventSerializer singleton
 * for DepositSummaryMessage.
 */
package app.socket.event;

import kotlinx.serialization.KSerializer;

public final class DepositSummaryMessageCompanion {
    public final KSerializer serializer() {
        return UserEtfAgreementAcceptedEventSerializer.INSTANCE;
    }
}
