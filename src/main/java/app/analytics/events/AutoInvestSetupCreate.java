/*
 * Analytics event "auto_invest_setup_create", built with a null parameter bundle.
 */
package app.analytics.events;

public final class AutoInvestSetupCreate extends AnalyticsEvent {
    public AutoInvestSetupCreate() {
        super("auto_invest_setup_create", null);
    }
}
