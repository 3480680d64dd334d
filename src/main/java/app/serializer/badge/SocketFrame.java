/*
 * Serializable web socket event whose payload is a ListPayload of notification badges, read by
 * BadgeNotificationSerializer.
 */
package app.serializer.badge;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class SocketFrame extends WebSocketEvent {

    public static final FrameCompanion Companion = new FrameCompanion();

    public final ListPayload payload;

    public SocketFrame(int seen, String type, ListPayload payload2) {
        // The check sits inside the super call's argument because Java requires super to be the
        // first statement.
        super(checkSeen(seen), type);
        this.payload = payload2;
    }

    // The payload field is required; this check runs before the base constructor.
    private static int checkSeen(int seen) {
        // Bit 2 of seen marks the payload: seen 3 passes, while seen 1 throws a
        // MissingFieldException.
        if (2 != (seen & 2)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 2, BadgeNotificationSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        return seen;
    }
}
