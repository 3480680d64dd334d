/*
 * Deserialized websocket event carrying a UserAccountInfo payload; the serialization plugin calls
 * the constructor with a bitmask of fields found in the input, and the superclass handles bit 1.
 */
package app.socket.event;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class AccountInfoMessage extends WebSocketEvent {
    public static final AccountInfoMessageCompanion Companion = new AccountInfoMessageCompanion();
    public final UserAccountInfo accountInfo;

    public AccountInfoMessage(int i, String str, UserAccountInfo userAccountInfo) {
        super(i, str);
        // Bit 2 marks accountInfo as present: mask 3 gives 3 & 2 = 2 and stores it, mask 1 gives 0
        // and throws.
        if (2 == (2 & i)) {
            this.accountInfo = userAccountInfo;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 2, UserStatusChangedEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
