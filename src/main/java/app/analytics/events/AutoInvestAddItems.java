/*
 * Analytics event "auto_invest_add_items", constructed without any parameter bundle.
 */
package app.analytics.events;

public final class AutoInvestAddItems extends AnalyticsEvent {
    public AutoInvestAddItems() {
        super("auto_invest_add_items", null);
    }
}
