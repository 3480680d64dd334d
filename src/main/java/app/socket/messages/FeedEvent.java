package app.socket.messages;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import com.google.android.gms.internal.mlkit_vision_barcode.x8_2;
import kotlinx.serialization.Serializable;

@Serializable
public final class FeedEvent extends WebSocketEvent {
    public static final FeedCompanion Companion = new FeedCompanion();

    public FeedEvent(final int n, final String s) {
        super(n, s);
        // Mask 0 requires no bits, so any n passes and only WebSocketEvent's constructor does
        // work.
        if ((n & 0) != 0) {
            x8_2.g(n, 0, AllMarketsClosedSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
