/*
 * Analytics event "auto_invest_tutorial_completed", with no parameter bundle.
 */
package app.analytics.events;

public final class AutoInvestTutorialCompleted extends AnalyticsEvent {
    public AutoInvestTutorialCompleted() {
        super("auto_invest_tutorial_completed", null);
    }
}
