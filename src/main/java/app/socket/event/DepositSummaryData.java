/*
 * Serializable wrapper for one summary string, built by the serialization plugin with a bitmask of
 * present fields.
 */
package app.socket.event;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class DepositSummaryData {
    public static final DepositSummaryDataCompanion Companion = new DepositSummaryDataCompanion();
    public final String summary;

    public DepositSummaryData(int i, String str) {

        // Mask 1 stores summary; mask 0 means the field was missing and construction fails.
        if (1 == (1 & i)) {
            this.summary = str;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, WebSocketUserEtfAgreementStatusChangedEventBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
