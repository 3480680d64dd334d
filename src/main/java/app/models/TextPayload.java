/*
 * A WebSocketEvent carrying a DeleteAlertBody, built from a kotlinx.serialization presence mask.
 * Its Companion yields PriceAlertDeletedEventSerializer.
 */
package app.models;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class TextPayload extends WebSocketEvent {
    public static final LabelSerializers Companion = new LabelSerializers();
    public final DeleteAlertBody body;

    public TextPayload(int i, String str, DeleteAlertBody deleteAlertBody) {
        super(i, str);
        // Mask bit value 2 must be set; e.g. i = 3 passes because 3 & 2 = 2.
        if (2 != (i & 2)) {
            PluginExceptionsKt.throwMissingFieldException(i, 2, PriceAlertDeletedEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        body = deleteAlertBody;
    }
}
