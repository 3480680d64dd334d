package app.socket.event;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import com.google.android.gms.internal.mlkit_vision_barcode.x8_2;

@kotlinx.serialization.Serializable
public final class SymbolMessage extends WebSocketEvent {
    public static final SymbolMessageCompanion Companion = new SymbolMessageCompanion();
    public final SymbolData symbol;

    public SymbolMessage(int i, String str, SymbolData symbolData) {
        super(i, str);
        // Bit value 2 marks symbol present: i=3 passes, i=1 fails.
        if (2 == (2 & i)) {
            this.symbol = symbolData;
        } else {
            // Never returns; throw null follows.
            x8_2.g(i, 2, WithdrawalWaiverAcceptedEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
