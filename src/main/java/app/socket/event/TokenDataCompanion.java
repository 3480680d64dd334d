/*
 * Supplies serializer(), returning the shared
 * WebSocketUserUsAgreementStatusChangedEventBodySerializer singleton for TokenData2.
 */
package app.socket.event;

import kotlinx.serialization.KSerializer;

public final class TokenDataCompanion {
    public final KSerializer serializer() {
        return WebSocketUserUsAgreementStatusChangedEventBodySerializer.INSTANCE;
    }
}
