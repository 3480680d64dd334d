/*
 * Serializable wrapper for a single zone string, built from a plugin-supplied bitmask of present
 * fields.
 */
package app.socket.event;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class ZoneData {
    public static final ZoneDataCompanion Companion = new ZoneDataCompanion();
    public final String zone;

    public ZoneData(int i, String str) {
        // Mask 1 stores zone; mask 0 means the field was absent and construction throws.
        if (1 == (1 & i)) {
            this.zone = str;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, CryptoAgreementStatusBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
