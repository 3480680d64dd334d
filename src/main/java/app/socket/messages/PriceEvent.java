/*
 * A serializable socket event without its own fields; construction only forwards n and s to
 * WebSocketEvent.
 */
package app.socket.messages;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class PriceEvent extends WebSocketEvent {
    public static final PriceCompanion Companion = new PriceCompanion();

    public PriceEvent(final int n, final String s) {
        super(n, s);
        // Masking with 0 yields 0 for any n, so the missing-field path is never reached.
        if ((n & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(n, 0, OneMarketOpenedSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
