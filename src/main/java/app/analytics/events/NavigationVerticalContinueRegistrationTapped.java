/*
 * Analytics event "navigation_vertical_continue_registration_tapped", always sent with no
 * parameter bundle.
 */
package app.analytics.events;

public final class NavigationVerticalContinueRegistrationTapped extends AnalyticsEvent {
    public NavigationVerticalContinueRegistrationTapped() {
        super("navigation_vertical_continue_registration_tapped", null);
    }
}
