/*
 * Exposes WebSocketPositionDeletedBodySerializer, the serializer whose descriptor StringPayload
 * reports for missing fields.
 */
package app.socket.portfolio;

import kotlinx.serialization.KSerializer;

public final class StringPayloadCompanion {
    public final KSerializer serializer() {
        return WebSocketPositionDeletedBodySerializer.INSTANCE;
    }

    public StringPayloadCompanion() {
    }
}
