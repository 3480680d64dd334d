/*
 * Analytics event "tracking_permission_allow_tapped", built with null parameters.
 */
package app.analytics.events;

public final class TrackingPermissionAllowTapped extends AnalyticsEvent {
    public TrackingPermissionAllowTapped() {
        super("tracking_permission_allow_tapped", null);
    }
}
