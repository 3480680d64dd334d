/*
 * A serializable socket event whose payload is a MarketUpdatedBody, stored in trade and handed
 * back unchanged by getPayload.
 */
package app.socket.messages;

import com.tormetor.android.stocks.common.domain.socket.SocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class TradeEvent extends SocketEvent<MarketUpdatedBody> {
    public static final TradeCompanion Companion = new TradeCompanion();
    public final MarketUpdatedBody trade;

    public TradeEvent(final int n, final String string, final MarketUpdatedBody trade) {
        super(n, string);
        // Bit 0x2 of n flags trade as present; if it is clear, construction fails with
        // MarketUpdatedEventSerializer's descriptor and trade stays unassigned.
        if ((n & 0x2) != 0x2) {
            PluginExceptionsKt.throwMissingFieldException(n, 2, MarketUpdatedEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.trade = trade;
    }

    @Override
    public final MarketUpdatedBody getPayload() {
        return this.trade;
    }
}
