/*
 * Analytics event "navigation_tabbar_magazine_tapped", always sent with null parameters.
 */
package app.analytics.events;

public final class NavigationTabbarMagazineTapped extends AnalyticsEvent {
    public NavigationTabbarMagazineTapped() {
        super("navigation_tabbar_magazine_tapped", null);
    }
}
