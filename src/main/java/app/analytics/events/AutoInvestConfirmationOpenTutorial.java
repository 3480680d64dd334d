/*
 * Analytics event "auto_invest_confirmation_open_tutorial", always sent with null parameters.
 */
package app.analytics.events;

public final class AutoInvestConfirmationOpenTutorial extends AnalyticsEvent {
    public AutoInvestConfirmationOpenTutorial() {
        super("auto_invest_confirmation_open_tutorial", null);
    }
}
