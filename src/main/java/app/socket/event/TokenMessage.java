/*
 * Websocket event carrying a TokenData2 body; the superclass handles bit 1 and the string, while
 * this constructor requires bit 2.
 */
package app.socket.event;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class TokenMessage extends WebSocketEvent {
    public static final TokenMessageCompanion Companion = new TokenMessageCompanion();
    public final TokenData2 token;

    public TokenMessage(int i, String str, TokenData2 tokenData) {
        super(i, str);
        // Mask 3 stores token; mask 1 gives 0 here and throws the missing-field exception.
        if (2 == (2 & i)) {
            this.token = tokenData;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 2, UsMarketDataSubscriptionActivatedEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
