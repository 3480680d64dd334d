/*
 * Websocket event whose body is a CommunicationConfigData; the plugin passes a presence bitmask,
 * the superclass consumes bit 1 with the string, and this constructor checks bit 2.
 */
package app.socket.event;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class CommunicationMessage extends WebSocketEvent {
    public static final CommunicationMessageCompanion Companion = new CommunicationMessageCompanion();
    public final CommunicationConfigData config;

    public CommunicationMessage(int i, String str, CommunicationConfigData communicationConfigData) {
        super(i, str);
        // Mask 3 stores config; mask 1 leaves bit 2 clear, so the missing-field exception is
        // raised with this event's descriptor.
        if (2 == (2 & i)) {
            this.config = communicationConfigData;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 2, CommunicationConfigurationChangedEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
