package app.onboarding.events;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import com.google.android.gms.internal.mlkit_vision_barcode.x8_2;

import kotlinx.serialization.Serializable;

@Serializable
public final class ProofOfIdRejected extends WebSocketEvent {
    public static final ProofOfIdRejectedCompanion Companion = new ProofOfIdRejectedCompanion();

    /**
     * Both arguments go straight to WebSocketEvent. This class declares no fields of its own.
     */
    public ProofOfIdRejected(int i, String str) {
        super(i, str);
        if ((i & 0) != 0) {
            x8_2.g(i, 0, ProofOfIdRejectedSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
