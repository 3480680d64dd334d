/*
 * Analytics event "auto_invest_tutorial_started", sent with null parameters.
 */
package app.analytics.events;

public final class AutoInvestTutorialStarted extends AnalyticsEvent {
    public AutoInvestTutorialStarted() {
        super("auto_invest_tutorial_started", null);
    }
}
