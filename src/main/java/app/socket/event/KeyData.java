package app.socket.event;

import com.google.android.gms.internal.mlkit_vision_barcode.x8_2;

@kotlinx.serialization.Serializable
public final class KeyData {
    public static final KeyDataCompanion Companion = new KeyDataCompanion();
    public final String key;

    public KeyData(int i, String str) {

        // Bit 0 marks key present; i=0 fails. Only the bit is checked, not null.
        if (1 == (1 & i)) {
            this.key = str;
        } else {
            x8_2.g(i, 1, UnfollowedBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
