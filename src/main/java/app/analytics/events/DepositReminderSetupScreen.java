/*
 * Screen event "deposit_reminder_setup", built with a null parameter bundle.
 */
package app.analytics.events;

public final class DepositReminderSetupScreen extends ScreenEvent {
    public DepositReminderSetupScreen() {
        super("deposit_reminder_setup", null);
    }
}
