/*
 * Serializable wrapper for a single token string, constructed by the serialization plugin with a
 * bitmask of the fields it read.
 */
package app.socket.event;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class TokenData2 {

    public static final TokenDataCompanion Companion = new TokenDataCompanion();
    public final String token;

    public TokenData2(int i, String str) {

        // Mask 1 stores token; mask 0 means it was absent and the missing-field exception is
        // raised.
        if (1 == (i & 1)) {
            this.token = str;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, WebSocketUserUsAgreementStatusChangedEventBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
