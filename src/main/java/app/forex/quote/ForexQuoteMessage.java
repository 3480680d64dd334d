/*
 * A socket event that carries a forex quote. The serialization runtime builds it from a bitmask of
 * the fields it has seen, the quote must be present, and getPayload returns it.
 */
package app.forex.quote;

import com.tormetor.android.stocks.common.domain.model.money.ForexQuote;
import com.tormetor.android.stocks.common.domain.socket.SocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class ForexQuoteMessage extends SocketEvent<ForexQuote> {
    public static final QuoteMessageSerializers Companion = new QuoteMessageSerializers();
    public final ForexQuote quote;

    public ForexQuoteMessage(int seenFields, String type, ForexQuote quote) {
        super(seenFields, type);
        // the quote field is required
        if (2 != (seenFields & 2)) {
            // Bit 2 marks the quote. For example, seenFields 1 gives 1 & 2 = 0 and lands here,
            // while seenFields 3 gives 3 & 2 = 2 and passes.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 2, ForexQuoteEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.quote = quote;
    }

    @Override
    public final Object getPayload() {
        return this.quote;
    }
}
