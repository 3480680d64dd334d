package app.socket.messages;

import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote;
import com.tormetor.android.stocks.common.domain.socket.SocketEvent;
import com.google.android.gms.internal.mlkit_vision_barcode.x8_2;
import kotlinx.serialization.Serializable;

@Serializable
public final class OrderEvent extends SocketEvent<SecurityQuote> {
    public static final OrderCompanion Companion = new OrderCompanion();
    public final SecurityQuote order;

    public OrderEvent(final int n, final String string, final SecurityQuote order) {
        super(n, string);
        // Bit 0x2 of n must be set; otherwise x8_2.g runs and throw null raises a
        // NullPointerException before order is assigned.
        if ((n & 0x2) != 0x2) {
            x8_2.g(n, 2, StocksQuoteSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.order = order;
    }

    @Override
    public final SecurityQuote getPayload() {
        return this.order;
    }
}
