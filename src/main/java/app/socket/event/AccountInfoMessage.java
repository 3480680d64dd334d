package app.socket.event;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import com.google.android.gms.internal.mlkit_vision_barcode.x8_2;

@kotlinx.serialization.Serializable
public final class AccountInfoMessage extends WebSocketEvent {
    public static final AccountInfoMessageCompanion Companion = new AccountInfoMessageCompanion();
    public final UserAccountInfo accountInfo;

    public AccountInfoMessage(int i, String str, UserAccountInfo userAccountInfo) {
        super(i, str);
        // Bit value 2 marks accountInfo present; its inner fields are checked by UserAccountInfo's
        // own mask.
        if (2 == (2 & i)) {
            this.accountInfo = userAccountInfo;
        } else {
            // Never returns normally.
            x8_2.g(i, 2, UserStatusChangedEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
