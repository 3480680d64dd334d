/*
 * Socket event that carries a StringPayload beside the event type, which WebSocketEvent handles,
 * and reports PortfolioPositionDeletedSerializer's descriptor when a field is missing.
 */
package app.socket.portfolio;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class NestedPayloadEvent extends WebSocketEvent {
    public static final NestedPayloadEventCompanion Companion = new NestedPayloadEventCompanion();
    public final StringPayload payload;

    public NestedPayloadEvent(int seen, String eventType, StringPayload payload) {
        super(seen, eventType);
        // The payload field is required.
        if (2 != (seen & 2)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 2, PortfolioPositionDeletedSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.payload = payload;
    }
}
