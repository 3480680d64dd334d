/*
 * Serializable wrapper around one required String, which is checked against the lowest bit of
 * seen.
 */
package app.socket.portfolio;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class StringPayload {
    public static final StringPayloadCompanion Companion = new StringPayloadCompanion();
    public final String value;

    public StringPayload(int seen, String value) {
        // The value field is required.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, WebSocketPositionDeletedBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.value = value;
    }
}
