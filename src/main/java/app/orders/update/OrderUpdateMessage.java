/*
 * A socket event whose payload is an OrderUpdate. It is built from a field-presence mask, and
 * getPayload() returns that update.
 */
package app.orders.update;

import com.tormetor.android.stocks.common.domain.model.order.OrderUpdate;
import com.tormetor.android.stocks.common.domain.socket.SocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class OrderUpdateMessage extends SocketEvent<OrderUpdate> {
    public static final OrderUpdateCompanion Companion = new OrderUpdateCompanion();
    public final OrderUpdate orderUpdate;

    public OrderUpdateMessage(int seen, String type, OrderUpdate orderUpdate) {
        super(seen, type);
        // The payload is a required field of the serialized message, so a message without it is
        // never finished.
        if (2 != (seen & 2)) {
            // seen is a bit mask of the fields present, and bit 2 marks orderUpdate. For seen = 3
            // the check passes. For seen = 1, 1 & 2 is 0, so this call throws, and the throw null
            // after it is never reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 2, OrderUpdateMessageSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.orderUpdate = orderUpdate;
    }

    @Override
    public final Object getPayload() {
        return this.orderUpdate;
    }
}
