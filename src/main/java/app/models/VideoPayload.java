package app.models;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import com.google.android.gms.internal.mlkit_vision_barcode.x8_2;
import kotlinx.serialization.Serializable;

@Serializable
public final class VideoPayload extends WebSocketEvent {
    public static final ImagePayloadSerializers Companion = new ImagePayloadSerializers();
    public final TriggeredAlertBody body;

    public VideoPayload(int i, String str, TriggeredAlertBody triggeredAlertBody) {
        super(i, str);
        // Bit value 2 of the seen-fields mask marks body as present. Without it construction never
        // completes, because throw null aborts if the call returns.
        if (2 != (i & 2)) {
            x8_2.g(i, 2, PriceAlertTriggeredEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        body = triggeredAlertBody;
    }
}
