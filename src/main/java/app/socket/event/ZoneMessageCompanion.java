/*
 * Supplies serializer(), returning the shared CryptoAgreementAcceptedEventSerializer singleton.
 */
package app.socket.event;

import kotlinx.serialization.KSerializer;

public final class ZoneMessageCompanion {
    public final KSerializer serializer() {
        return CryptoAgreementAcceptedEventSerializer.INSTANCE;
    }
}
