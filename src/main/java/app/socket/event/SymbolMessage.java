/*
 * Websocket event wrapping a SymbolData; the plugin passes a presence bitmask, the superclass
 * reads bit 1 and the string, this constructor needs bit 2.
 */
package app.socket.event;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class SymbolMessage extends WebSocketEvent {
    public static final SymbolMessageCompanion Companion = new SymbolMessageCompanion();
    public final SymbolData symbol;

    public SymbolMessage(int i, String str, SymbolData symbolData) {
        super(i, str);
        // Mask 3 stores symbol; mask 1 yields 0 and throws the missing-field exception.
        if (2 == (2 & i)) {
            this.symbol = symbolData;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 2, WithdrawalWaiverAcceptedEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
