/*
 * Websocket event carrying a KeyData body; the superclass handles bit 1 and the string, this
 * constructor requires bit 2.
 */
package app.socket.event;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class KeyMessage extends WebSocketEvent {
    public static final KeyMessageCompanion Companion = new KeyMessageCompanion();
    public final KeyData key;

    public KeyMessage(int i, String str, KeyData keyData) {
        super(i, str);
        // Mask 3 stores key; mask 1 gives 0 here and throws the missing-field exception.
        if (2 == (2 & i)) {
            this.key = keyData;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 2, SecurityUnfollowedEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
