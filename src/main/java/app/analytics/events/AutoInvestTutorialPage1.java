/*
 * Analytics event "auto_invest_tutorial_page_1", always built without parameters.
 */
package app.analytics.events;

public final class AutoInvestTutorialPage1 extends AnalyticsEvent {
    public AutoInvestTutorialPage1() {
        super("auto_invest_tutorial_page_1", null);
    }
}
