/*
 * Websocket event carrying a FollowedSecurity model; the serialization plugin calls the
 * constructor with a bitmask of fields present, the superclass takes bit 1 and the string, and bit
 * 2 covers followedSecurity.
 */
package app.socket.event;

import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurity;
import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class FollowedSecurityMessage extends WebSocketEvent {
    public static final FollowedSecurityMessageCompanion Companion = new FollowedSecurityMessageCompanion();
    public final FollowedSecurity followedSecurity;

    public FollowedSecurityMessage(int i, String str, FollowedSecurity followedSecurity) {
        super(i, str);
        // Mask 3 stores followedSecurity; mask 1 leaves bit 2 clear, so
        // FollowedSecurityEventSerializer's descriptor is used to report the missing field.
        if (2 == (2 & i)) {
            this.followedSecurity = followedSecurity;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 2, FollowedSecurityEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
