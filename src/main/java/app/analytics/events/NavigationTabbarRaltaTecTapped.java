/*
 * Analytics event sent under "navigation_tabbar_savings_plans_tapped" with null parameters.
 */
package app.analytics.events;

public final class NavigationTabbarRaltaTecTapped extends AnalyticsEvent {
    public NavigationTabbarRaltaTecTapped() {
        super("navigation_tabbar_savings_plans_tapped", null);
    }
}
