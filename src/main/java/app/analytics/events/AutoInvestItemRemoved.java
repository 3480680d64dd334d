/*
 * Analytics event auto_invest_item_removed, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class AutoInvestItemRemoved extends AnalyticsEvent {
    
    public AutoInvestItemRemoved() {
        super("auto_invest_item_removed", null);
    }
}
