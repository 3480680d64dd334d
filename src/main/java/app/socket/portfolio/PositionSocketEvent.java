/*
 * Socket event that carries a SecurityPosition beside the event type, which WebSocketEvent
 * handles, and reports PortfolioPositionChangedSerializer's descriptor when a field is missing.
 */
package app.socket.portfolio;

import com.tormetor.android.stocks.common.domain.model.position.SecurityPosition;
import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class PositionSocketEvent extends WebSocketEvent {
    public static final PositionSocketEventCompanion Companion = new PositionSocketEventCompanion();
    public final SecurityPosition position;

    public PositionSocketEvent(int seen, String eventType, SecurityPosition position) {
        super(seen, eventType);
        // The position field is required.
        if (2 != (seen & 2)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 2, PortfolioPositionChangedSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.position = position;
    }
}
