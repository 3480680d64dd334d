package app.socket.portfolio;

import com.google.android.gms.internal.mlkit_vision_barcode.x8_2;

import kotlinx.serialization.Serializable;

@Serializable
public final class StringPayload {
    public static final StringPayloadCompanion Companion = new StringPayloadCompanion();
    public final String value;

    /**
     * Bit 0 of seen (value 1) marks value. When that bit is clear, construction fails before the
     * field is assigned.
     */
    public StringPayload(int seen, String value) {
        // The value field is required.
        if (1 != (seen & 1)) {
            x8_2.g(seen, 1, WebSocketPositionDeletedBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.value = value;
    }
}
