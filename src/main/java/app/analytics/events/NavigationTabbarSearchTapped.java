/*
 * Analytics event "navigation_tabbar_search_tapped", always sent without parameters.
 */
package app.analytics.events;

public final class NavigationTabbarSearchTapped extends AnalyticsEvent {
    public NavigationTabbarSearchTapped() {
        super("navigation_tabbar_search_tapped", null);
    }
}
