/*
 * Analytics event auto_invest_item_added_from_profile, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class AutoInvestItemAddedFromProfile extends AnalyticsEvent {
    
    public AutoInvestItemAddedFromProfile() {
        super("auto_invest_item_added_from_profile", null);
    }
}
