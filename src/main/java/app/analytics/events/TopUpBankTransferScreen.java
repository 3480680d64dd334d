/*
 * Screen event named top_up_bank_transfer, built with a null parameter bundle.
 */
package app.analytics.events;

public final class TopUpBankTransferScreen extends ScreenEvent {
    
    public TopUpBankTransferScreen() {
        super("top_up_bank_transfer", null);
    }
}
