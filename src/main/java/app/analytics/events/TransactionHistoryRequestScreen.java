/*
 * Screen event named transaction_history_request, built with a null parameter bundle.
 */
package app.analytics.events;

public final class TransactionHistoryRequestScreen extends ScreenEvent {
    
    public TransactionHistoryRequestScreen() {
        super("transaction_history_request", null);
    }
}
