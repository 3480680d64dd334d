/*
 * Analytics event auto_invest_item_removed_from_profile, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class AutoInvestItemRemovedFromProfile extends AnalyticsEvent {
    
    public AutoInvestItemRemovedFromProfile() {
        super("auto_invest_item_removed_from_profile", null);
    }
}
