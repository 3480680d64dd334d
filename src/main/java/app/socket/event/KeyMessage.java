package app.socket.event;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import com.google.android.gms.internal.mlkit_vision_barcode.x8_2;

@kotlinx.serialization.Serializable
public final class KeyMessage extends WebSocketEvent {
    public static final KeyMessageCompanion Companion = new KeyMessageCompanion();
    public final KeyData key;

    public KeyMessage(int i, String str, KeyData keyData) {
        super(i, str);
        // i also goes whole to WebSocketEvent with str; bit value 2 marks key present, so i=1
        // fails.
        if (2 == (2 & i)) {
            this.key = keyData;
        } else {
            x8_2.g(i, 2, SecurityUnfollowedEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
