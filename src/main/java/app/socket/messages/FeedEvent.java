/*
 * A serializable socket event with no fields of its own; n and s go straight to the WebSocketEvent
 * superclass.
 */
package app.socket.messages;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class FeedEvent extends WebSocketEvent {
    public static final FeedCompanion Companion = new FeedCompanion();

    public FeedEvent(final int n, final String s) {
        super(n, s);
        // n & 0 is always 0, so this branch never throws, whatever n holds.
        if ((n & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(n, 0, AllMarketsClosedSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
