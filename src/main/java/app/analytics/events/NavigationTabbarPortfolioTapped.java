/*
 * Analytics event "navigation_tabbar_portfolio_tapped", built without parameters.
 */
package app.analytics.events;

public final class NavigationTabbarPortfolioTapped extends AnalyticsEvent {
    public NavigationTabbarPortfolioTapped() {
        super("navigation_tabbar_portfolio_tapped", null);
    }
}
