/*
 * A WebSocketEvent carrying a SetAlertBody, built from a kotlinx.serialization presence mask. Its
 * Companion yields PriceAlertSetEventSerializer.
 */
package app.models;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class ImagePayload extends WebSocketEvent {
    public static final TextPayloadSerializers Companion = new TextPayloadSerializers();
    public final SetAlertBody body;

    public ImagePayload(int i, String str, SetAlertBody setAlertBody) {
        super(i, str);
        // Mask bit value 2 must be set; e.g. i = 1 gives 1 & 2 = 0 and a missing-field exception.
        if (2 != (i & 2)) {
            PluginExceptionsKt.throwMissingFieldException(i, 2, PriceAlertSetEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        body = setAlertBody;
    }
}
