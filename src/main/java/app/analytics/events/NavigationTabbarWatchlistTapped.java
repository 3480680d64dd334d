/*
 * Analytics event "navigation_tabbar_watchlist_tapped", built with null parameters.
 */
package app.analytics.events;

public final class NavigationTabbarWatchlistTapped extends AnalyticsEvent {
    public NavigationTabbarWatchlistTapped() {
        super("navigation_tabbar_watchlist_tapped", null);
    }
}
