/*
 * Websocket event whose payload is a SavingsPlanDeleted value; the serialization plugin passes a
 * presence bitmask, the superclass consumes bit 1 and the string, and this constructor checks bit
 * 2.
 */
package app.socket.event;

import app.raltatec.serialization.SavingsPlanDeleted;
import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class PortfolioMessage extends WebSocketEvent {
    public static final PortfolioMessageCompanion Companion = new PortfolioMessageCompanion();
    public final SavingsPlanDeleted portfolio;

    public PortfolioMessage(int i, String str, SavingsPlanDeleted savingsPlanDeleted) {
        super(i, str);
        // Mask 3 stores portfolio; mask 1 makes 2 & 1 = 0, so
        // AutoInvestmentDeletedEventSerializer's descriptor reports the missing field.
        if (2 == (2 & i)) {
            this.portfolio = savingsPlanDeleted;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 2, AutoInvestmentDeletedEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
