/*
 * Analytics event "portfolio_whats_new_navigate_to_feature", always sent with null parameters.
 */
package app.analytics.events;

public final class PortfolioWhatsNewNavigateToFeature extends AnalyticsEvent {
    public PortfolioWhatsNewNavigateToFeature() {
        super("portfolio_whats_new_navigate_to_feature", null);
    }
}
