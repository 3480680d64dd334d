/*
 * Analytics event "auto_invest_setup_edit", always sent with null parameters.
 */
package app.analytics.events;

public final class AutoInvestSetupEdit extends AnalyticsEvent {
    public AutoInvestSetupEdit() {
        super("auto_invest_setup_edit", null);
    }
}
