/*
 * Analytics event "auto_invest_tutorial_page_2", always built without parameters.
 */
package app.analytics.events;

public final class AutoInvestTutorialPage2 extends AnalyticsEvent {
    public AutoInvestTutorialPage2() {
        super("auto_invest_tutorial_page_2", null);
    }
}
