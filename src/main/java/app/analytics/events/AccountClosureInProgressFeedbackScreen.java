/*
 * Screen event "account_closure_in_progress_feedback", always built with null parameters.
 */
package app.analytics.events;

public final class AccountClosureInProgressFeedbackScreen extends ScreenEvent {
    public AccountClosureInProgressFeedbackScreen() {
        super("account_closure_in_progress_feedback", null);
    }
}
