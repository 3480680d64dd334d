/*
 * Websocket event whose payload is a SavingsPlanConfigured value; the serialization plugin passes
 * a presence bitmask, the superclass consumes bit 1 and the string, and this constructor checks
 * bit 2.
 */
package app.socket.event;

import app.raltatec.serialization.SavingsPlanConfigured;
import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class ReportMessage extends WebSocketEvent {
    public static final ReportMessageCompanion Companion = new ReportMessageCompanion();
    public final SavingsPlanConfigured report;

    public ReportMessage(int i, String str, SavingsPlanConfigured savingsPlanConfigured) {
        super(i, str);
        // Mask 3 stores report; mask 1 gives 0, so AutoInvestmentConfiguredEventSerializer's
        // descriptor reports the missing field.
        if (2 == (2 & i)) {
            this.report = savingsPlanConfigured;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 2, AutoInvestmentConfiguredEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
