/*
 * Websocket event carrying a DepositInfo body; the plugin passes a presence bitmask, the
 * superclass takes bit 1 and the string, this constructor requires bit 2.
 */
package app.socket.event;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class DepositMessage extends WebSocketEvent {

    public static final DepositMessageCompanion Companion = new DepositMessageCompanion();
    public final DepositInfo deposit;

    public DepositMessage(int i, String str, DepositInfo depositInfo) {
        super(i, str);
        // Mask 3 stores deposit; mask 1 makes 2 & 1 = 0 and raises the missing-field exception.
        if (2 == (2 & i)) {
            this.deposit = depositInfo;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 2, DepositReminderConfigurationChangedEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
