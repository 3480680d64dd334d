/*
 * Screen event named transaction_history_confirmation, built with a null parameter bundle.
 */
package app.analytics.events;

public final class TransactionHistoryConfirmationScreen extends ScreenEvent {
    
    public TransactionHistoryConfirmationScreen() {
        super("transaction_history_confirmation", null);
    }
}
