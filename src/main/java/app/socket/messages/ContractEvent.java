package app.socket.messages;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import com.google.android.gms.internal.mlkit_vision_barcode.x8_2;
import kotlinx.serialization.Serializable;

@Serializable
public final class ContractEvent extends WebSocketEvent {
    public static final ContractCompanion Companion = new ContractCompanion();
    public final SecurityStatusChangedBody contract;

    public ContractEvent(final int n, final String s, final SecurityStatusChangedBody contract) {
        super(n, s);
        // Bit 0x2 of n must be set; otherwise construction ends in a NullPointerException before
        // contract is assigned.
        if ((n & 0x2) != 0x2) {
            x8_2.g(n, 2, StatusChangedSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.contract = contract;
    }
}
