/*
 * Websocket event wrapping a ZoneData; the plugin passes a presence bitmask, the superclass reads
 * bit 1 and the string, and this constructor requires bit 2.
 */
package app.socket.event;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class ZoneMessage extends WebSocketEvent {
    public static final ZoneMessageCompanion Companion = new ZoneMessageCompanion();
    public final ZoneData zone;

    public ZoneMessage(int i, String str, ZoneData zoneData) {
        super(i, str);
        // Mask 3 stores zone; mask 1 yields 0 and raises the missing-field exception.
        if (2 == (2 & i)) {
            this.zone = zoneData;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 2, CryptoAgreementAcceptedEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
