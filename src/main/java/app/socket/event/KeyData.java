/*
 * Serializable wrapper for a single key string, built from a plugin-supplied field bitmask.
 */
package app.socket.event;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class KeyData {
    public static final KeyDataCompanion Companion = new KeyDataCompanion();
    public final String key;

    public KeyData(int i, String str) {

        // Mask 1 stores key; mask 0 throws the missing-field exception.
        if (1 == (1 & i)) {
            this.key = str;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, UnfollowedBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
