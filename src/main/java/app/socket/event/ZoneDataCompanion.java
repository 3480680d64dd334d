/*
 * Supplies serializer(), returning the shared CryptoAgreementStatusBodySerializer singleton.
 */
package app.socket.event;

import kotlinx.serialization.KSerializer;

public final class ZoneDataCompanion {
    public final KSerializer serializer() {
        return CryptoAgreementStatusBodySerializer.INSTANCE;
    }
}
