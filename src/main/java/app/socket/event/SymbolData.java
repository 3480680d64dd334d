/*
 * Serializable wrapper for a single symbol string, built from a plugin-supplied bitmask of present
 * fields.
 */
package app.socket.event;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class SymbolData {
    public static final SymbolDataCompanion Companion = new SymbolDataCompanion();
    public final String symbol;

    public SymbolData(int i, String str) {
        // Mask 1 stores symbol; mask 0 means it was absent and construction throws.
        if (1 == (1 & i)) {
            this.symbol = str;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, WithdrawalWaiverAcceptedBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
