/*
 * Screen event "account_closure_final_processing", always sent without a parameter bundle.
 */
package app.analytics.events;

public final class AccountClosureFinalProcessingScreen extends ScreenEvent {
    public AccountClosureFinalProcessingScreen() {
        super("account_closure_final_processing", null);
    }
}
