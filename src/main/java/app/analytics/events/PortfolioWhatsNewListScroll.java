/*
 * Analytics event "portfolio_whats_new_list_scroll", built without a parameter bundle.
 */
package app.analytics.events;

public final class PortfolioWhatsNewListScroll extends AnalyticsEvent {
    public PortfolioWhatsNewListScroll() {
        super("portfolio_whats_new_list_scroll", null);
    }
}
