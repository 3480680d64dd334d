package app.socket.event;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import com.google.android.gms.internal.mlkit_vision_barcode.x8_2;

@kotlinx.serialization.Serializable
public final class DepositMessage extends WebSocketEvent {

    public static final DepositMessageCompanion Companion = new DepositMessageCompanion();
    public final DepositInfo deposit;

    /**
     * i goes whole to WebSocketEvent; bit value 2 marks deposit present.
     */
    public DepositMessage(int i, String str, DepositInfo depositInfo) {
        super(i, str);
        // i=1 fails since 1&2=0.
        if (2 == (2 & i)) {
            this.deposit = depositInfo;
        } else {
            x8_2.g(i, 2, DepositReminderConfigurationChangedEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
