/*
 * Analytics event "auto_invest_tutorial_page_3", always built without parameters.
 */
package app.analytics.events;

public final class AutoInvestTutorialPage3 extends AnalyticsEvent {
    public AutoInvestTutorialPage3() {
        super("auto_invest_tutorial_page_3", null);
    }
}
