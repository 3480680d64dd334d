/*
 * A WebSocketEvent carrying a TriggeredAlertBody, built from a kotlinx.serialization presence
 * mask. Its Companion yields PriceAlertTriggeredEventSerializer.
 */
package app.models;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class VideoPayload extends WebSocketEvent {
    public static final ImagePayloadSerializers Companion = new ImagePayloadSerializers();
    public final TriggeredAlertBody body;

    public VideoPayload(int i, String str, TriggeredAlertBody triggeredAlertBody) {
        super(i, str);
        // Mask bit value 2 must be set; e.g. i = 1 gives 1 & 2 = 0 and a missing-field exception.
        if (2 != (i & 2)) {
            PluginExceptionsKt.throwMissingFieldException(i, 2, PriceAlertTriggeredEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        body = triggeredAlertBody;
    }
}
