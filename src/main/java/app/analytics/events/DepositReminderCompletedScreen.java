/*
 * Screen event "deposit_reminder_completed", always built with null parameters.
 */
package app.analytics.events;

public final class DepositReminderCompletedScreen extends ScreenEvent {
    public DepositReminderCompletedScreen() {
        super("deposit_reminder_completed", null);
    }
}
