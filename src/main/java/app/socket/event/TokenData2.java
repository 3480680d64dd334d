package app.socket.event;

import com.google.android.gms.internal.mlkit_vision_barcode.x8_2;

@kotlinx.serialization.Serializable
public final class TokenData2 {

    public static final TokenDataCompanion Companion = new TokenDataCompanion();
    public final String token;

    public TokenData2(int i, String str) {

        // Bit 0 marks token present; i=0 fails. A null token with the bit set passes.
        if (1 == (i & 1)) {
            this.token = str;
        } else {
            x8_2.g(i, 1, WebSocketUserUsAgreementStatusChangedEventBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
