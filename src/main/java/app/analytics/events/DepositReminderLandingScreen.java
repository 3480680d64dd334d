/*
 * Screen event "deposit_reminder_landing", always sent without parameters.
 */
package app.analytics.events;

public final class DepositReminderLandingScreen extends ScreenEvent {
    public DepositReminderLandingScreen() {
        super("deposit_reminder_landing", null);
    }
}
