/*
 * Websocket event wrapping a DepositSummaryData; the plugin gives a presence bitmask, the
 * superclass reads bit 1 with the string and this constructor needs bit 2.
 */
package app.socket.event;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class DepositSummaryMessage extends WebSocketEvent {
    public static final DepositSummaryMessageCompanion Companion = new DepositSummaryMessageCompanion();
    public final DepositSummaryData summary;

    public DepositSummaryMessage(int i, String str, DepositSummaryData depositSummaryData) {
        super(i, str);
        // With mask 3 the summary is kept; with mask 1 the test gives 0 and the missing-field
        // exception is thrown.
        if (2 == (2 & i)) {
            this.summary = depositSummaryData;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 2, UserEtfAgreementAcceptedEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
