package app.socket.messages;

import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote;
import com.tormetor.android.stocks.common.domain.socket.SocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class OrderEvent extends SocketEvent<SecurityQuote> {
    public static final OrderCompanion Companion = new OrderCompanion();
    public final SecurityQuote order;

    public OrderEvent(final int n, final String string, final SecurityQuote order) {
        super(n, string);
        // Bit 0x2 of n must be set; otherwise throwMissingFieldException runs and throw null raises a
        // NullPointerException before order is assigned.
        if ((n & 0x2) != 0x2) {
            PluginExceptionsKt.throwMissingFieldException(n, 2, StocksQuoteSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.order = order;
    }

    @Override
    public final SecurityQuote getPayload() {
        return this.order;
    }
}
